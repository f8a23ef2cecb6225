/*
 * Cancels an order through OrderApi as a cold flow of UiResult states, repeating the request on
 * every collection. Collectors see a visible loading state, then the returned order or an error
 * mapped by NetworkExceptionHandling, and a hidden loading state last.
 */
package com.dravirel.module.domain.order.details

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.order.api.OrderApi
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class CancelOrderUseCase(
    private val orderDetailsRepo: OrderApi,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    fun cancelOrder(orderUid: String, cancelationReason: String): Flow<UiResult<PurchaseOrderObject>> {
        return flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                // Arguments follow the parameter object's constructor order: cancellation reason
                // first, then order id.
                val param = CancelOrderParam(cancelationReason, orderUid)
                val orderDetailsResponse = orderDetailsRepo.cancelOrder(orderUid, param)
                Timber.tag("CancelOrderUseCase")
                Timber.d(orderDetailsResponse.toString())
                emit(UiResult.Success(orderDetailsResponse))
            } catch (e: Exception) {
                val error: UiResult<PurchaseOrderObject> =
                    networkExceptionHandling.mapException(e)
                emit(error)
            } finally {
                // This runs after both the success and the mapped-error branches, so collectors
                // see the hidden loading state as the final emission.
                emit(UiResult.Loading(ProgressState.Hidden))
            }

        }
    }
}
