/*
 * A store entry shown as a list item, using id as identifier and label as text.
 */
package com.dravirel.module.pojos.services

import com.dravirel.module.ui.model.ListItem

data class NearByStores(
    var id: String? = null,
    var name: String?=" ",
    var label: String?=" "
) : ListItem() {
    override fun getIdentifier(): String? = id
    override fun getItemLabel(): String = label!!
}
