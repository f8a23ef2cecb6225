/*
 * Adds a product to favorites through FavoriteRepo and reports it as a Flow of UI states: visible
 * progress, then a success or failure result, then hidden progress.
 */
package com.dravirel.module.domain.favorite

import app.ui.component.DialogState
import favorites.FavoriteRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddToFavoritesParam

class AddProductToFavoritesUseCase(
    private val favoriteRepo: FavoriteRepo,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(param: AddToFavoritesParam): Flow<UiResult<Number>> = flow {

        try {
            emit(UiResult.Loading(ProgressState.Visible))

            val resp = favoriteRepo.addProductToFavorites(param)

            Timber.tag("AddToFavoritesUseCase")
            Timber.d(resp.toString())

            // Only a positive number counts as success: 3 becomes Success(3), while 0 or -1
            // becomes a Failure with an empty message and ErrorType.UNKNOWN.
            if (resp.toInt() > 0)
                emit(UiResult.Success(resp))
            else
                emit(UiResult.Failure(DialogState.MessageNone(""), ErrorType.UNKNOWN))

        } catch (ex: Exception) {

            // Exceptions from the repository call are turned into a UI result by
            // NetworkExceptionHandling rather than thrown to the collector.
            emit(networkExceptionHandling.mapException(ex))
        } finally {
            // Runs after success, failure or a mapped exception, so progress is hidden on each
            // path.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
