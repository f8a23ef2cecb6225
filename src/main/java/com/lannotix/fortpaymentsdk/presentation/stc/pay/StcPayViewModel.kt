/*
 * Builds a wallet purchase request from the fort request plus the customer's phone number and OTP,
 * then runs it through the purchase use case on an IO thread. Each result is observed on the main
 * thread and re-emitted as a ResponseState on a shared flow for the screen to collect. The Rx
 * subscription is held in a composite disposable that is cleared when the ViewModel is cleared.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.pay

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.usecase.stc.StcPurchaseUseCase
import com.lannotix.fortpaymentsdk.handlers.CreatorHandler
import extensions.disposeOnClear
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StcPayViewModel(
    private val purchaseUseCase: StcPurchaseUseCase,
) : ViewModel() {

    private val disposable = CompositeDisposable()
    /**
     * Uses the default SharedFlow settings with no replay, so a collector that subscribes after an
     * emit never sees that state.
     */
    private val _purchaseResult = MutableSharedFlow<ResponseState<SdkResponse>>()
    val purchaseResult: SharedFlow<ResponseState<SdkResponse>> = _purchaseResult.asSharedFlow()

    /**
     * Checks only the length, so any four characters pass, for example "12ab".
     */
    fun isOtpValid(otp: String) = otp.length == 4

    fun purchase(context: Context, fortRequest: FortRequest, mobileNumber: String, otp: String) {
        val serviceRequest =
            CreatorHandler.createSdkRequest(
                context,
                fortRequest
            ).apply {
                requestMap["phone_number"] = mobileNumber
                requestMap["otp"] = otp
                requestMap["command"] = "PURCHASE"
                requestMap["digital_wallet"] = "STCPAY"
                // Removes service_command after the purchase fields are set. filterKeys returns a
                // new map, so requestMap is reassigned rather than edited in place.
                val excludedKeys = listOf("service_command")
                requestMap = requestMap.filterKeys { it !in excludedKeys }
            }

        purchaseUseCase.execute(serviceRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                viewModelScope.launch {
                    when (result) {
                        is Result.Failure -> {
                            val sdkResponse = CreatorHandler.convertThrowableToSdkResponse(
                                context = context,
                                throwable = result.throwable,
                                fortRequest = fortRequest
                            )
                            _purchaseResult.emit(ResponseState.Failure(sdkResponse))
                        }

                        Result.Loading -> {
                            _purchaseResult.emit(ResponseState.Loading)
                        }

                        is Result.Success -> {
                            val sdkResponse = result.response
                            // A use-case Success can still carry a response that is not a success,
                            // and that case is reported as Failure.
                            if (sdkResponse.isSuccess) {
                                _purchaseResult.emit(ResponseState.Success(sdkResponse))
                            } else {
                                _purchaseResult.emit(ResponseState.Failure(sdkResponse))
                            }
                        }
                    }
                }
            }.disposeOnClear(disposable)
    }

    override fun onCleared() {
        // Disposes the purchase subscriptions, so results that arrive after this point are not
        // emitted.
        disposable.clear()
        super.onCleared()
    }
}
