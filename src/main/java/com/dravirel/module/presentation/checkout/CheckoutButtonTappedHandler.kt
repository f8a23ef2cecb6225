/*
 * Reacts to the checkout tap once the list of changed products is known. A non-empty list means
 * some cart items changed, and those are taken out of the cart and shown in a dialog. An empty
 * list starts payment: through the gateway SDK first, then through its card path, and otherwise
 * through the daily-limit check or the place-order confirmation. The loader is hidden on each path
 * that stops here without handing off to the SDK.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.ClickCallbackAdapter
import app.dialogs.ListAlertDialog
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

internal class CheckoutButtonTappedHandler(private val fragment: CheckoutFragment) :
    (List<UpdatedProductItemObject>) -> Unit {

    override fun invoke(updatedItems: List<UpdatedProductItemObject>) {
        // Collects cart entries whose id matches an updated product; these become the dialog's
        // item list.
        val unavailableItems = ArrayList<MenuItemObject>()
        if (updatedItems.isNotEmpty()) {
            for (updated in updatedItems) {
                for (item in fragment.model.cart) {
                    if (item.id == updated.id) {
                        // A matched entry gets a zero quantity and the updated customization,
                        // third-party uid and category. It is also stored back into productsMap
                        // under its id, so the map keeps the refreshed data after the cart drops
                        // it.
                        item.itemsOrdered = 0
                        item.customizationItems = updated.customizationItems
                        item.thirdPartyUid = updated.thirdPartyUid
                        item.category = updated.category
                        fragment.model.productsMap[item.id] = item
                        unavailableItems.add(item)
                    }
                }
            }
            // Removal waits until both loops finish, so the cart is never changed while it is
            // being iterated.
            fragment.model.cart.removeAll(unavailableItems)
            val alert = ListAlertDialog<MenuItemObject>(fragment.requireActivity())
            alert.setCancelVisible(true)
            alert.setItems(unavailableItems)
            alert.setCancelText(fragment.requireActivity().resources.getString(R.string.close_new))
            alert.setTitle(fragment.requireActivity().resources.getString(R.string.items_not_available_in_store))
            // Closing the dialog is routed through a ClickCallbackAdapter built on the fragment.
            alert.dismissAction = ClickCallbackAdapter(fragment)
            alert.show()
            Utilities.hideLoader()
        } else {
            // Let the gateway SDK handle the payment first; fall back to placing the order directly.
            val paymentSdk = PaymentService.gatewaySdk
            // Counts as handled only if the SDK exists and returns true. A null SDK or a false
            // result falls through to the card-parameter attempt.
            if (true == paymentSdk?.startActivityForResult(
                    fragment,
                    null,
                    fragment.model.amountDue,
                    fragment.model.paymentOption?.uid,
                    22345
                )
            ) {
                return
            }
            val gatewaySdk = PaymentService.gatewaySdk
            // The second attempt passes the option's credit card parameters and their gateway in
            // place of null and the option uid. It uses the same request code 22345 as the first
            // attempt.
            val started = gatewaySdk?.startActivityForResult(
                fragment,
                fragment.model.paymentOption?.creditCardParam,
                fragment.model.amountDue,
                fragment.model.paymentOption?.creditCardParam?.paymentGateway,
                22345
            )
            if (true == started) {
                return
            } else {
                Utilities.hideLoader()
                // With the order-limit check enabled, the daily limit is checked before anything
                // is placed. Otherwise the user confirms through the place-order alert.
                if (fragment.model.isCheckOrdersLimit) {
                    fragment.checkDailyOrdersLimit(null, false)
                } else {
                    val action = PlaceOrderAction(fragment)
                    fragment.showPlaceOrderAlert(
                        fragment.requireActivity().getString(R.string.place_order),
                        action
                    )
                }
            }
        }
    }
}
