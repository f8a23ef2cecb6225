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

    /**
     * Each collection emits Loading, then one Success or Failure, then Done.
     */
    operator fun invoke(params: PickDropGetDynamicDeliveryChargeParam): Flow<UiResult<DeliveryChargeResponseBean>> = flow {
        try {
            emit(UiResult.Progress(ProgressState.Loading))
            val bean = pickDropRepo.getDynamicDeliveryCharge(params)
            Timber.tag(TAG)
            Timber.d(bean.toString())
            // Only a message of "Valid", in any letter case, counts as success; every other
            // message becomes an error dialog.
            if (bean.message.equals("Valid", ignoreCase = true)) {
                emit(UiResult.Success(bean))
            } else {
                // A null description throws here, and the catch below reports it instead of the
                // dialog.
                emit(
                    UiResult.Failure(
                        DialogState.IntStringDialog(
                            title = R.string.something_went_wrong,
                            message = bean.description!!
                        ),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            emit(exceptionHandling.mapException(e))
        } finally {
            // Always signal the end of loading, whatever the outcome
            emit(UiResult.Progress(ProgressState.Done))
        }

    }

    companion object {
        private const val TAG = "GetDynamicDeliveryChargeUseCase"
    }

}
