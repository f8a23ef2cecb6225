/*
 * Generates an STC Pay one-time password and checks mobile numbers for the payment screen.
 * generateOtp builds an SDK request from the FortRequest, sets the phone number, command and
 * wallet, and strips the request to the keys this call accepts. It then runs the use case on the
 * Rx io scheduler and maps each Result into a ResponseState on a shared flow. validateMobileNumber
 * tests a number against a regex and also posts the outcome to LiveData. Every Rx subscription is
 * held in one CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.generate_otp

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.fortpaymentsdk.constants.Constants
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.usecase.stc.GenerateOtpUseCase
import com.lannotix.fortpaymentsdk.handlers.CreatorHandler
import com.lannotix.fortpaymentsdk.utils.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StcGenerateOtpViewModel constructor(
    private val generateOtpUseCase: GenerateOtpUseCase,
) : ViewModel() {
    /**
     * Holds every subscription made by generateOtp so onCleared can cancel any request still
     * running.
     */
    private var disposable: CompositeDisposable = CompositeDisposable()
    private val _validateMobileNumberResult = SingleLiveEvent<Boolean>()
    val validateMobileNumberResult: LiveData<Boolean> = _validateMobileNumberResult
    /**
     * With no replay and no collector, emit returns at once and the state is lost, so the UI must
     * already be collecting before generateOtp is called.
     */
    private val _generateOtpResult = MutableSharedFlow<ResponseState<SdkResponse>>()
    val generateOtpResult: SharedFlow<ResponseState<SdkResponse>> = _generateOtpResult.asSharedFlow()

    fun generateOtp(context: Context, fortRequest: FortRequest, mobileNumber: String) {
        val sdkRequest: SdkRequest = CreatorHandler.createSdkRequest(context, fortRequest)
        // These three entries are written before the filter runs, so they replace any value that
        // createSdkRequest put under the same keys.
        sdkRequest.requestMap["phone_number"] = mobileNumber
        sdkRequest.requestMap["service_command"] = "GENERATE_OTP"
        sdkRequest.requestMap["digital_wallet"] = "STCPAY"
        // Any other key from the built request is dropped, for example a customer email, leaving
        // at most these eight.
        val acceptedRequestKeys = listOf(
            "service_command",
            "digital_wallet",
            "phone_number",
            "merchant_reference",
            "amount",
            "currency",
            "language",
            "sdk_token",
        )
        // Keep only the keys accepted by the OTP generation request
        sdkRequest.requestMap = sdkRequest.requestMap.filterKeys { key ->
            acceptedRequestKeys.contains(key)
        }
        generateOtpUseCase.execute(sdkRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // emit is a suspending call, so each Result is sent from a coroutine in
                    // viewModelScope rather than straight from the Rx callback.
                    viewModelScope.launch {
                        when (it) {
                            is Result.Failure -> {
                                val sdkResponse = CreatorHandler.convertThrowableToSdkResponse(context, it.throwable, fortRequest)
                                _generateOtpResult.emit(ResponseState.Failure(sdkResponse))
                            }
                            Result.Loading -> {
                                _generateOtpResult.emit(ResponseState.Loading)
                            }
                            is Result.Success -> {
                                // A response that arrives without a transport error can still be a
                                // gateway rejection, which is reported as Failure carrying that
                                // same response.
                                if (it.response.isSuccess()) {
                                    _generateOtpResult.emit(ResponseState.Success(it.response))
                                } else {
                                    _generateOtpResult.emit(ResponseState.Failure(it.response))
                                }
                            }
                        }
                    }
                },
            ).addTo(disposable)
    }

    fun validateMobileNumber(mobileNumber: String): Boolean {
        val isValid = Constants.EXTRAS.SAUDI_NUMBERS_REGEX.matches(mobileNumber)
        // postValue hands the value to the main thread later, but the caller gets the result at
        // once from the return value.
        _validateMobileNumberResult.postValue(isValid)
        return isValid
    }

    override fun onCleared() {
        // clear disposes the subscriptions, and viewModelScope is cancelled by the ViewModel
        // itself.
        disposable.clear()
        super.onCleared()
    }

}
