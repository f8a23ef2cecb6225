/*
 * Presents a store with coordinates as a list entry with a fixed pin icon; the label falls back to
 * "EMPTY" when null, and the address subtitle shows only when a boolean resource enables it.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R

data class PickupStore(
        var id: String,
        var label: String?,
        var address: String,
        var lat: Double,
        var long: Double
): ListItem() {

    override fun getItemLabel(): String {
        if (label != null) {
            return label!!
        }
        return "EMPTY"
    }

    override fun getIdentifier(): String {
        return id
    }

    override val itemIcon: Int get() {
        return R.drawable.pin_light
    }

    override fun getItemDescription(): String {
        // The resource is read on every call, not cached.
        val resources = ServicesModel.instance().appContext.resources
        val showPickupStoreAddressSubtitle = resources.getBoolean(R.bool.showPickupStoreAddressSubtitle)
        return if (showPickupStoreAddressSubtitle)
            address
        else ""
    }
}
