/*
 * Lets an operation appear as a list item keyed by operationUid, labeled by country name and shown
 * with its flag.
 */
package com.dravirel.module.domain.model.response

import com.dravirel.module.ui.model.ListItem

data class OperationResponse(
    var countryIso : String?,
    var countryName : String?,
    val operationUid: String,
    val countryFlag: String,
): ListItem(){
    override fun getIdentifier(): String { return operationUid }
    /**
     * A null countryName gives an empty label.
     */
    override fun getItemLabel(): String { return countryName ?: "" }
    override fun getItemImageUrl(): String { return countryFlag }
}
