/*
 * Loads one user's banner details from the repository as a cold flow that emits visible loading,
 * then a success or failure result, then hidden loading. Missing details and thrown exceptions
 * take separate failure paths.
 */
package com.dravirel.module.domain.banner

import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.component.DialogState
import bannerdomain.BannerRepository

class GetBannerDetailsUseCase(
    private val repo: BannerRepository,
    model: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(userId: String): Flow<UiResult<BannerDto>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))

            val response = repo.getBannerDetails(
                userId
            )
            // A null response is not treated as an exception: it becomes a Failure with the retry
            // prompt string and ErrorType.UNKNOWN.
            if (response != null) {
                emit(UiResult.Success(response))
            } else
                emit(
                    UiResult.Failure(
                        DialogState.IntNone(
                            R.string.please_try_again
                        ),
                        errorType = ErrorType.UNKNOWN
                    )
                )

        } catch (e: Exception) {
            // Thrown errors go through the shared handler instead.
            emit(exceptionHandling.mapException(e))
        } finally {
            // This is emitted after either branch, so the collector ends on Hidden.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
