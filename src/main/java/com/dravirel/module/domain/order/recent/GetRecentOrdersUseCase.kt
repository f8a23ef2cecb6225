/*
 * Fetches up to limit recent orders and turns the outcome into a cold Flow of UI results:
 * visible-progress Loading, then Success or Failure, then hidden-progress Loading. Nothing runs
 * until the flow is collected, and each collection fetches again.
 */
package com.dravirel.module.domain.order.recent

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.RecentOrdersDto
import com.ixvadex.barista.R
import app.ui.component.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import app.orders.data.RecentOrdersSource
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetRecentOrdersUseCase(
    private val recentOrderRepo: RecentOrdersSource,
    private val networkExceptionHandling: NetworkExceptionHandling,
) {
    operator fun invoke(limit: Int): Flow<UiResult<List<RecentOrdersDto>>> =
        flow {
            try {
                emit(UiResult.Loading(ProgressState.Visible))
                // limit goes to the source unchanged, with no range check here.
                val fetchResult = recentOrderRepo.fetchRecentOrders(limit)
                // The tag applies only to the next Timber call, so this line must stay directly
                // before Timber.d.
                Timber.tag("GetRecentOrdersUseCase")
                Timber.d(fetchResult.toString())
                emit(
                    fetchResult?.let {
                        UiResult.Success<List<RecentOrdersDto>>(fetchResult)
                    } ?: UiResult.Failure<List<RecentOrdersDto>>(
                        DialogState.IntNone(R.string.please_try_again),
                        ErrorType.UNKNOWN,
                    ),
                )
            } catch (e: Exception) {
                // Exceptions thrown by the fetch or the logging are turned into a UiResult here.
                emit(networkExceptionHandling.mapException(e))
            } finally {
                emit(UiResult.Loading(ProgressState.Hidden))
            }
        }
}
