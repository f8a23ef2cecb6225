/*
 * Handles the list of changed products returned for a checkout attempt: any entries mark cart
 * lines as unavailable, and an empty list lets the order proceed. Unavailable lines are reset,
 * removed from the cart and shown in a dialog whose action is RemoveUnavailableListener. With an
 * empty list, the daily order limit is checked first when the model requires it; otherwise the
 * order is confirmed with the current payment option and the selected tip.
 */
package com.dravirel.module.fragments

import app.shop.core.fragments.RemoveUnavailableListener
import app.shop.core.widget.dialog.UnavailableItemsDialog
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.PaymentService
import com.ixvadex.barista.R

internal class CheckoutButtonCallback constructor(private val fragment: CheckoutFragment) :
    Function1<List<UpdatedProductItemObject>, Unit> {
    override fun invoke(updatedItems: List<UpdatedProductItemObject>) {
        val unavailableItems: MutableList<MenuItemObject> = ArrayList<MenuItemObject>()
        if (updatedItems.isNotEmpty()) {
            // Each matching cart item gets a zero quantity and the updated customizations, uid and
            // category. It is written back into productsMap under its id before being collected.
            for (updated in updatedItems) {
                for (item in fragment.model.cart) {
                    if (item.id == updated.id) {
                        item.itemsOrdered = 0
                        item.customizationItems = updated.customizationItems
                        item.thirdPartyUid = updated.thirdPartyUid
                        item.category = updated.category
                        fragment.model.productsMap[item.id] = item
                        unavailableItems.add(item)
                    }
                }
            }
            // Removal happens after the loops, so the cart is not changed while it is being
            // iterated.
            fragment.model.cart.removeAll(unavailableItems)
            val alert = UnavailableItemsDialog<MenuItemObject>(fragment.requireContext())
            alert.setCancelable(true)
            alert.setItems(unavailableItems)
            alert.setTitle(fragment.requireActivity().resources.getString(R.string.close_new))
            alert.setMessage(
                fragment.requireActivity().resources
                    .getString(R.string.items_not_available_in_store)
            )
            alert.onAction = RemoveUnavailableListener(fragment)
            alert.show()
        } else {
            // With a gateway SDK present the amount and payment option are read, but checkout still goes on
            val handledByGateway: Boolean? = if (PaymentService.getGatewaySdk() == null) null else {
                fragment.model.amountDue.toDouble()
                fragment.model.paymentOption.uid
                false
            }
            if (handledByGateway != true) {
                if (fragment.model.checkOrdersLimit) fragment.checkDailyOrdersLimit(null) else fragment.confirmPlaceOrder(
                    fragment.model.paymentOption,
                    fragment.selectedTip, null
                )
            }
        }
    }
}
