/*
 * Fetches a delivery charge from the pick-drop repository and reports it as a flow of UI results:
 * visible loading first, then a success or failure, then hidden loading. The repository call runs
 * inside the flow builder, so it runs only when the flow is collected.
 */
package com.dravirel.module.domain.pick_drop

import timber.log.Timber

import app.pick_drop.repo.PickDropRepo
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.DeliveryChargeResponseBean
import com.dravirel.module.pojos.PickDropGetDynamicDeliveryChargeParam
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetDynamicDeliveryChargeUseCase(
    private val pickDropRepo: PickDropRepo,
    private val exceptionHandling: NetworkExceptionHandling
) {

    operator fun invoke(params: PickDropGetDynamicDeliveryChargeParam): Flow<UiResult<DeliveryChargeResponseBean>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val bean = pickDropRepo.getDynamicDeliveryCharge(params)
            Timber.tag(TAG)
            Timber.d(bean.toString())
            // Only a response whose message is "Valid", in any letter case, counts as success; any
            // other message becomes a failure dialog that shows the response's description.
            if (bean.message.equals("Valid", ignoreCase = true)) {
                emit(UiResult.Success<DeliveryChargeResponseBean>(bean))
            } else {
                // If the description is null, the non-null assertion throws here, and the catch
                // below turns that into a mapped failure.
                emit(
                    UiResult.Failure<DeliveryChargeResponseBean>(
                        DialogState.IntStringDialog(
                            R.string.something_went_wrong,
                            bean.description!!
                        ),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            // Every exception thrown in the try block, including that one, is turned into a
            // failure result by NetworkExceptionHandling.
            emit(exceptionHandling.mapException<DeliveryChargeResponseBean>(e))
        } finally {
            // Always signal the end of loading, whatever the outcome
            emit(UiResult.Loading(ProgressState.Hidden))
        }

    }

    companion object {
        private const val TAG = "GetDynamicDeliveryChargeUseCase"
    }

}
