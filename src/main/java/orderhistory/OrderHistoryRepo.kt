package orderhistory

import com.dravirel.module.pojos.services.PurchaseOrderObject

interface OrderHistoryRepo {

    /** The user's past orders, as the server gives them. */
    suspend fun fetchOrderHistory(): List<PurchaseOrderObject>?
}
