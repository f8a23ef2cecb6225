/*
 * Wraps the Freshchat onboarding call in a cold flow for the UI: each collection calls the service
 * once and emits loading, the result, then hidden loading. A thrown Exception is mapped to a
 * result by networkExceptionHandling rather than ending the flow, so the loader is hidden on
 * failure too.
 */
package com.dravirel.module.domain.freshchat

import app.freshchat.FreshchatService
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class FreshchatOnboardingUseCase(
    private val freshchatRepo: FreshchatService,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    /**
     * Emits Loading(Visible), then Success or the mapped error, then Loading(Hidden).
     */
    operator fun invoke(freshchatParam: FreshchatParam): Flow<UiResult<ResponseBean>> = flow {
        emit(UiResult.Loading(ProgressState.Visible))
        val result: UiResult<ResponseBean> = try {
            val response = freshchatRepo.freshchatOnboarding(freshchatParam)
            // Timber.tag applies only to the next log call, so it must stay right before Timber.d.
            Timber.tag("FreshchatOnboardingUseCase")
            Timber.d(response.toString())
            UiResult.Success(response)
        } catch (e: Exception) {
            networkExceptionHandling.mapException<ResponseBean>(e)
        }
        emit(result)
        emit(UiResult.Loading(ProgressState.Hidden))
    }
}
