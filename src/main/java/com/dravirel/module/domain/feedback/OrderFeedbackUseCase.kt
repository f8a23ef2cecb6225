/*
 * Fetches feedback for one order through ApiService as a Flow: visible progress, then the fetched
 * feedback or the result NetworkExceptionHandling maps from the exception, then hidden progress.
 */
package com.dravirel.module.domain.feedback

import app.network.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.FeedbackDto

class OrderFeedbackUseCase(
    private val orderFeedbackRepo: ApiService,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(orderUid: String): Flow<UiResult<FeedbackDto>> = flow {

        try {
            emit(UiResult.Loading(ProgressState.Visible))

            val resp = orderFeedbackRepo.fetchFeedback(orderUid)

            Timber.tag("CancelOrderUseCase")
            Timber.d(resp.toString())
            // Any response that returns without throwing is emitted as Success, with no check of
            // its contents.
            emit(UiResult.Success(resp))

        } catch (ex: Exception) {

            emit(networkExceptionHandling.mapException(ex))
        } finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
