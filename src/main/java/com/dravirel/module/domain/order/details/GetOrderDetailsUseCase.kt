/*
 * Fetches one order's details as a cold flow of UiResult states; every collection repeats the
 * request. Collectors see a visible loading state first, then the fetched order or an error
 * converted by NetworkExceptionHandling, and a hidden loading state last because that emission
 * sits in finally.
 */
package com.dravirel.module.domain.order.details

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.order.api.OrderApi
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetOrderDetailsUseCase(
    private val orderDetailsRepo: OrderApi,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    fun getOrderDetails(orderUid: String): Flow<UiResult<PurchaseOrderObject>> {
        return flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                val orderDetailsResponse = orderDetailsRepo.getOrderDetails(orderUid)
                // Timber.tag applies only to the next log call, which is the debug line below.
                Timber.tag("GetOrderDetailsUseCase")
                Timber.d(orderDetailsResponse.toString())
                emit(UiResult.Success(orderDetailsResponse))
            } catch (e: Exception) {
                val error: UiResult<PurchaseOrderObject> =
                    networkExceptionHandling.mapException(e)
                emit(error)
            } finally {
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
    }
}
