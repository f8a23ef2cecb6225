/*
 * Runs when a store is picked from the ListPopup of nearby stores, and dismisses that list before
 * anything else. What happens next depends on the cart. An empty cart switches at once: the
 * store's label is shown and its market loads. A non-empty cart opens a warning AlertPopup
 * instead, whose positive action, `HomeFragment$showClearCartDialog$displayClearCart$1`, clears
 * the cart before making the same switch. No negative listener is set here.
 */
package com.dravirel.module.fragments

import com.dravirel.module.pojos.services.NearByStores
import com.dravirel.module.views.dialogs.AlertPopup
import com.dravirel.module.views.dialogs.ListPopup
import com.ixvadex.barista.R
import kotlin.jvm.internal.Lambda

class `HomeFragment$showStoreDialog$1`(
    private val `$alertDialog`: ListPopup<NearByStores>,
    private val `this$0`: HomeFragment
) : Lambda<Unit>(1), Function1<NearByStores, Unit> {

    override fun invoke(it: NearByStores) {
        val stores = it
        `$alertDialog`.dismiss()
        val fragment = `this$0`
        val cartEmpty = fragment.model.isCartEmpty
        if (cartEmpty) {
            `this$0`.binding.storeName.text = stores.itemLabel
            val id = stores.id
            // A store without an id only changes the label; no market load starts.
            if (id != null) {
                `this$0`.loadMarket(id)
            }
        } else {
            val activity = `this$0`.requireActivity()
            val dialog = AlertPopup(activity, 2)
            dialog.setTitle(`this$0`.getString(R.string.title_clear_cart))
            dialog.setMessage(`this$0`.getString(R.string.store_change_clear_basket))
            dialog.setPositiveText(`this$0`.getString(R.string.yes_clear_cart))
            dialog.setWarning(true)
            dialog.setNegativeText(`this$0`.getString(R.string.dont_clear_cart))
            dialog.setPositiveListener(`HomeFragment$showClearCartDialog$displayClearCart$1`(`this$0`, stores))
            dialog.show()
        }
    }
}
