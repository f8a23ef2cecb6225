/*
 * Shows an operation in lists as a ListItem, using the uid as identifier and the country name as
 * label.
 */
package com.dravirel.module.pojos.response

import com.dravirel.module.ui.model.ListItem

data class OperationResponse(
    var countryIso: String?,
    var countryName: String?,
    val operationUid: String,
) : ListItem() {
    override val identifier: String
        get() = operationUid
    /**
     * A null country name gives an empty label.
     */
    override val itemLabel: String
        get() = countryName ?: ""
}
