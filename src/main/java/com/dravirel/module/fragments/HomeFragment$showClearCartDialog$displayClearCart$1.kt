/*
 * Positive-button action of the store-change warning: it empties the cart, shows the chosen
 * store's label in the store name view, and loads that store's market when the store has an id.
 */
package com.dravirel.module.fragments

import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.views.dialogs.AlertPopup
import kotlin.jvm.internal.Lambda

class `HomeFragment$showClearCartDialog$displayClearCart$1`(
    private val `this$0`: HomeFragment,
    private val nearbyStore: NearByStores
) : Lambda<Unit>(1), Function1<AlertPopup, Unit> {

    override fun invoke(it: AlertPopup) {
        `this$0`.model.clearCart(true)
        `this$0`.binding.storeName.text = nearbyStore.itemLabel
        val id = nearbyStore.id
        if (id != null) {
            `this$0`.loadMarket(id)
        }
    }
}
