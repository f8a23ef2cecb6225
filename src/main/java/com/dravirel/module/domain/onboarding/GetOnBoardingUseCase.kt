/*
 * Fetches onboarding items for an operation uid and streams the outcome as UI results between
 * visible and hidden Loading states. Only a response whose message is "valid" yields data, and
 * those items are then stored, sorted by sortOrder, in the shared ServicesModel.
 */
package com.dravirel.module.domain.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.ui.model.ServicesModel

import app.ui.state3.ProgressState
import app.ui.state3.UiResult

import onboarding.api.OnBoardingApi

class GetOnBoardingUseCase(
    private val repo: OnBoardingApi,
    private val servicesModel: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(operationUid: String): Flow<UiResult<List<OnBoarding>>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))

            val body = repo.fetchOnBoarding(MarketAppConfigParam(
                operationUid = operationUid
            ))

            // Any other message, compared ignoring case, gives an empty Success rather than a
            // Failure.
            if (!body.message.equals("valid", true)) {
                emit(UiResult.Success(listOf()))

            } else {
                body.data?.let {
                    // The model receives a sorted copy, while the emitted list keeps the order the
                    // server sent.
                    servicesModel.setOnBoardingItems(
                        it.sortedWith(OnBoardingSortOrderComparator())
                    )

                    emit(UiResult.Success(it))
                }

                // Null data still produces one empty Success, so collectors are not left without a
                // result.
                if (body.data == null) emit(UiResult.Success(listOf()))
            }

        } catch (t: Exception) {
            emit(exceptionHandling.mapException(t))
        } finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

}
