/*
 * Supplies order history by calling the order API's history endpoint on the IO dispatcher and
 * returning its list as is, without filtering or sorting.
 */
package com.dravirel.module.data.order.history

import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.OrderApi as OrderHistoryApi
import orderhistory.OrderHistoryRepo

class OrderHistoryRepoImpl(private val orderHistoryApi: OrderHistoryApi) : OrderHistoryRepo {
    override suspend fun fetchOrderHistory(): List<PurchaseOrderObject> = withContext(Dispatchers.IO) {
        orderHistoryApi.getOrderHistory()
    }
}
