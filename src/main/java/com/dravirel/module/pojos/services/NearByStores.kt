package com.dravirel.module.pojos.services

import com.dravirel.module.ui.model.ListItem

data class NearByStores(
    var id: String? = null,
    var name: String?=" ",
    var label: String?=" "
) : ListItem() {
    override val identifier: String?
        get() = id
    override val itemLabel: String
        get() = label!!
}
