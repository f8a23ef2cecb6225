/*
 * Registers a product for notification through the repository and reports it as a Flow of UI
 * results: Loading visible, then Success with the positive count or a Failure, then Loading
 * hidden. Exceptions thrown along the way become results via NetworkExceptionHandling.
 */
package com.dravirel.module.domain.notify_me

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddToNotifyParam

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

import com.ixvadex.barista.R

import notifyme.NotifyMeRepo

import timber.log.Timber

class AddToNotifyProductUseCase(
    private val notifyMeRepo: NotifyMeRepo,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(addToNotifyParam: AddToNotifyParam): Flow<UiResult<Int>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val data = notifyMeRepo.addToNotifyProducts(addToNotifyParam).toInt()
            Timber.tag("AddToFavoritesUseCase")
            Timber.d(data.toString())
            // A result of zero or below is reported as a generic try-again failure, not as
            // success.
            if (data > 0) {
                emit(UiResult.Success(data))
            } else {
                emit(UiResult.Failure(DialogState.IntNone(R.string.please_try_again), ErrorType.UNKNOWN))
            }

        } catch (t: Exception) {
            emit(exceptionHandling.mapException(t))
        } finally {
            // Runs after success, failure or a mapped exception, so the progress indicator is
            // hidden in each case.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

}
