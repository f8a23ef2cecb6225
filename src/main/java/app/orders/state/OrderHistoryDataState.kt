/*
 * Holds a mutable order history list that defaults to null, so an unset list stays distinct from
 * an empty one.
 */
package app.orders.state

import com.dravirel.module.pojos.services.PurchaseOrderObject

data class OrderHistoryDataState(
    var listPurchaseOrderObject: List<PurchaseOrderObject>? = null
)
