/*
 * Implements the order interface as a thin layer over the order-details API. Each of its three
 * calls runs on the IO dispatcher and returns the API result directly, with no caching or shared
 * state.
 */
package com.dravirel.module.data.order.details

import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orderdetailsapi.OrderDetailsApi
import app.order.api.OrderApi

class OrderDetailsRepoImpl(
    private val orderDetailsApi: OrderDetailsApi
) : OrderApi {
    override suspend fun getWorkerLocation(
        orderUid: String,
        workerUid: String
    ): WorkerLocationBean = withContext(Dispatchers.IO) {
        // Named arguments keep the two String ids from being swapped.
        orderDetailsApi.getWorkerLocation(
            orderUid = orderUid, workerUid = workerUid
        )
    }

    override suspend fun cancelOrder(
        orderUid: String,
        cancelOrderParam: CancelOrderParam
    ): PurchaseOrderObject = withContext(Dispatchers.IO) {
        orderDetailsApi.cancelOrder(
            orderUid = orderUid, cancelOrderParam = cancelOrderParam
        )
    }

    override suspend fun getOrderDetails(orderUid: String): PurchaseOrderObject =
        withContext(Dispatchers.IO) {
            // A new LocalLocale is built for each request, so callers cannot choose the locale.
            orderDetailsApi.getOrderDetails(
                orderUid = orderUid, locale = LocalLocale()
            )
        }
}
