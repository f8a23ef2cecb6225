/*
 * Submits an order rating through ApiService as a Flow of UI states, following the same
 * visible-progress, result, hidden-progress order, with exceptions mapped by
 * NetworkExceptionHandling.
 */
package com.dravirel.module.domain.feedback

import app.ui.component.DialogState
import app.network.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean

class RateOrderUseCase(
    private val orderFeedbackRepo: ApiService,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(rateOrderParam: RateOrderParam): Flow<UiResult<ResponseBean>> = flow {

        try {
            emit(UiResult.Loading(ProgressState.Visible))

            val resp = orderFeedbackRepo.rateOrder(rateOrderParam )

            Timber.tag("WorkerLocationUseCase")
            Timber.d(resp.toString())

            // Success depends on the response message, not just on the call returning: "Valid",
            // "VALID" or "valid" pass because case is ignored, while any other message yields a
            // Failure showing the please_try_again string.
            if (resp.message.equals("Valid", true))
                emit(UiResult.Success(resp))
            else
                emit(UiResult.Failure(DialogState.IntNone(com.ixvadex.barista.R.string.please_try_again), ErrorType.UNKNOWN))

        } catch (ex: Exception) {

            emit(networkExceptionHandling.mapException(ex))
        } finally {
            // Emitted last on every path, so a collector can always rely on progress being hidden.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
