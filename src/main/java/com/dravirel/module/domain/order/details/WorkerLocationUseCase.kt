/*
 * Looks up where a worker is for a given order and streams the outcome as UiResult states in a
 * cold flow that runs once per collection. The loading indicator is shown before the request and
 * hidden in finally, with either the location or the mapped error emitted between them.
 */
package com.dravirel.module.domain.order.details

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.WorkerLocationBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.order.api.OrderApi
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class WorkerLocationUseCase(
    private val orderDetailsRepo: OrderApi,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    fun getWorkerLocation(orderUid: String, workerUid: String): Flow<UiResult<WorkerLocationBean>> {
        return flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                val workerLocation = orderDetailsRepo.getWorkerLocation(orderUid, workerUid)
                Timber.tag("WorkerLocationUseCase")
                Timber.d(workerLocation.toString())
                emit(UiResult.Success(workerLocation))
            } catch (e: Exception) {
                // An exception from the request or the logging becomes an error state of the
                // flow's element type instead of reaching the collector.
                val error: UiResult<WorkerLocationBean> =
                    networkExceptionHandling.mapException(e)
                emit(error)
            } finally {
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
    }
}
