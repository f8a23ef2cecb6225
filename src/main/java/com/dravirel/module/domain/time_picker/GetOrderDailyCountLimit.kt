/*
 * Wraps one order-count lookup for a delivery time as a cold flow of UI states. Each collection
 * builds a request from the currently active service and that time, calls the count service once,
 * and reports progress and the outcome to the collector.
 */
package com.dravirel.module.domain.time_picker

import data.api.OrderCountService
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.OrderCountParams
import com.dravirel.module.domain.model.response.OrderCountResponse
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetOrderDailyCountLimit(
    private val repo: OrderCountService,
    private val errorHandler: NetworkExceptionHandling,
    private val servicesModel: ServicesModel
) {
    /**
     * Emits Loading(Visible), then exactly one Success or mapped error, then Loading(Hidden) from
     * the finally block.
     */
    operator fun invoke(deliveryTime: String): Flow<UiResult<OrderCountResponse?>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            // The active service is read when the flow is collected, not when the class is built.
            // If none is set, the !! throws inside the try, so the collector gets the mapped error
            // instead of a crash.
            val request = OrderCountParams(
                servicesModel.activeService!!.id,
                deliveryTime
            )
            val response = repo.fetchOrderCount(request)
            emit(UiResult.Success(response))
        } catch (e: Exception) {
            emit(errorHandler.mapException(e))
        } finally {
            // Always hide the progress indicator, whatever the outcome
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
