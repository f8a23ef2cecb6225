/*
 * Maps each order details state to fragment UI work. The work covers a full refresh of driver,
 * status and summary data, order or free-item views, map markers, progress and errors. In the
 * Refreshing state it logs an order cancellation, and a coupon removal when a coupon applied,
 * before reloading the order.
 */
package com.dravirel.module.presentation.order.details

import app.order.details.OrderDetailsState
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.EventManager

internal fun handleOrderDetailsState(fragment: OrderDetailsFragment, state: OrderDetailsState) {
    when (state) {
        is OrderDetailsState.Empty -> {
            fragment.updateDriverLocationTimer()
            fragment.updateStatusUi()
            fragment.buildSummaryItems()
            fragment.loadDriverVehicleIcon()
        }
        is OrderDetailsState.Initial -> {
            // Orders with free items take the repeat-order path instead of the normal view update.
            if (!fragment.viewModelState.hasFreeItems) fragment.updateOrderViews()
            else fragment.updateRepeatOrderForFreeItems()
        }
        is OrderDetailsState.Refreshing -> {
            val serviceObject = fragment.serviceObject
            // orderUid must be set here, or the !! throws before anything else runs.
            Segment.orderCanceled(fragment.viewModelState.orderUid!!, serviceObject)
            val purchaseOrder = fragment.viewModelState.purchaseOrder
            if (purchaseOrder != null) {
                // The coupon event needs both a promo code uid and a coupon value, and promoCode
                // must then be non-null too.
                if (purchaseOrder.promoCodeUid != null && fragment.viewModelState.couponValue != null) {
                    val couponUid = if (purchaseOrder.promoCodeUid == null) purchaseOrder.promoCode!! else purchaseOrder.promoCodeUid!!
                    Segment.couponRemoved(purchaseOrder.uid, couponUid, purchaseOrder.promoCode!!, fragment.viewModelState.couponValue!!)
                }
                // With no purchase order nothing is reloaded; otherwise the details are fetched
                // again and active orders are refreshed.
                fragment.fetchOrderDetails(purchaseOrder.uid)
                EventManager.instance.refreshActiveOrders()
            }
        }
        is OrderDetailsState.Completed -> {
            fragment.updateMapMarkers()
        }
        is OrderDetailsState.Loading -> fragment.showProgressBar(state.progressBarState)
        is OrderDetailsState.Error -> fragment.showUiComponent(state.uiComponent, state.errorType)
        else -> Unit
    }
}
