/*
 * Fetches the order history once per collection and reports it as a cold Flow of UI results. The
 * sequence is visible-progress Loading, then Success or Failure, then hidden-progress Loading.
 * Exceptions are turned into results by the shared mapper instead of escaping the flow.
 */
package com.dravirel.module.domain.order.history

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.ixvadex.barista.R
import app.ui.component.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import orderhistory.OrderHistoryRepo
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetOrderHistoryUseCase(private val orderHistoryRepo: OrderHistoryRepo, private val networkExceptionHandling: NetworkExceptionHandling) {
    operator fun invoke(): Flow<UiResult<List<PurchaseOrderObject>>> =
        flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                emit(
                    orderHistoryRepo.fetchOrderHistory()?.let {
                        UiResult.Success(it)
                    } ?: UiResult.Failure(
                        DialogState.IntNone(R.string.please_try_again),
                        errorType = ErrorType.UNKNOWN
                    )
                )
            } catch (e: Exception) {
                emit(networkExceptionHandling.mapException(e))
            } finally {
                // This emits after success, null failure or a mapped exception, so the spinner is
                // hidden on every path.
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
}
