/*
 * Runs two STC Pay requests, fetching the customer's accounts and generating an OTP, and
 * republishes their results as UI states. Each public method builds a fresh SDK request from the
 * context and FortRequest, adds its own map entries, and runs the matching RxJava use case on the
 * IO scheduler. Each Result is mapped to a ResponseState and emitted on that method's shared flow
 * from viewModelScope. Both subscriptions go into one CompositeDisposable, which onCleared
 * disposes. Screens should collect a flow before calling its method, because a shared flow with no
 * replay drops values that no collector is there to receive.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.stc_token

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.domain.usecase.stc.GenerateOtpUseCase
import com.lannotix.fortpaymentsdk.domain.usecase.stc.GetCustomerAccountUseCase
import com.lannotix.fortpaymentsdk.handlers.CreatorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class RepeatStcViewModel(
      private val getCustomerAccountUseCase: GetCustomerAccountUseCase,
      private val generateOtpUseCase: GenerateOtpUseCase,
) : ViewModel() {

      /**
       * Holds the subscriptions from both methods, so disposing it stops any request still in
       * flight.
       */
      private var disposable = CompositeDisposable()

      /**
       * Has no replay and no buffer, so emit suspends until every current collector takes the
       * value. That is why emission runs inside viewModelScope.launch and not directly in the Rx
       * callback.
       */
      private val _resultGetCustomer = MutableSharedFlow<ResponseState<SdkResponse>>()
      val resultGetCustomer = _resultGetCustomer.asSharedFlow()
      private val _generateOtpResult = MutableSharedFlow<ResponseState<SdkResponse>>()
      val generateOtpResult = _generateOtpResult.asSharedFlow()


      fun generateOtp(
            context: Context,
            fortRequest: FortRequest,
            mobileNumber: String
            ) {
            // A new request is built on every call, so entries added here never reach the
            // customer-account request.
            val request = CreatorHandler.createSdkRequest(
                  context,
                  fortRequest
                  )
            // The mobile number goes into the map exactly as given, with no formatting or checks.
            request.requestMap["phone_number"] = mobileNumber

            // The work runs on an IO thread, and results come back on the main thread before they
            // are handed to a coroutine.
            generateOtpUseCase.execute(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe { result ->
                        viewModelScope.launch {
                              // The when covers Failure, Loading and Success, so every Result the
                              // use case emits becomes exactly one emission.
                              when (result) {
                                    is Result.Failure -> {
                                                // A thrown error becomes an SdkResponse, so
                                                // collectors receive the same payload type whether
                                                // the call threw or returned.
                                                val response =
                                                      CreatorHandler.convertThrowableToSdkResponse(
                                                            context,
                                                            result.throwable,
                                                            fortRequest,
                                                            )
                                                _generateOtpResult.emit(ResponseState.Failure(response))
                                    }

                                    Result.Loading -> _generateOtpResult.emit(ResponseState.Loading)
                                    is Result.Success -> {
                                                // A Success only means the call completed. The
                                                // response's own isSuccess check decides the state,
                                                // so a completed call whose response fails that
                                                // check is emitted as Failure and still carries its
                                                // response.
                                                if (result.response.isSuccess()) {
                                                      _generateOtpResult.emit(ResponseState.Success(result.response))
                                                } else {
                                                      _generateOtpResult.emit(ResponseState.Failure(result.response))
                                                }
                                    }
                              }
                        }

                  }.addTo(disposable)
      }


      fun getCustomAccount(context: Context, fortRequest: FortRequest) {
            val request = CreatorHandler.createSdkRequest(
                  context,
                  fortRequest
                  )
            // These fixed values select the customer-accounts command for the STCPAY wallet, on
            // top of whatever createSdkRequest already put in the map.
            request.requestMap["service_command"] = "GET_CUSTOMER_ACCOUNTS"
            request.requestMap["digital_wallet"] = "STCPAY"
            getCustomerAccountUseCase.execute(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe { result ->
                        viewModelScope.launch {
                              when (result) {
                                    is Result.Failure -> {
                                                val response =
                                                      CreatorHandler.convertThrowableToSdkResponse(
                                                            context,
                                                            result.throwable,
                                                            fortRequest,
                                                            )
                                                _resultGetCustomer.emit(ResponseState.Failure(response))
                                    }

                                    Result.Loading -> _resultGetCustomer.emit(ResponseState.Loading)
                                    is Result.Success -> {
                                                if (result.response.isSuccess()) {
                                                      _resultGetCustomer.emit(ResponseState.Success(result.response))
                                                } else {
                                                      _resultGetCustomer.emit(ResponseState.Failure(result.response))
                                                }
                                    }
                              }
                        }
                  }.addTo(disposable)
      }

      /**
       * Disposes the subscriptions before the base cleanup, so no later result tries to launch in
       * the cleared viewModelScope.
       */
      override fun onCleared() {
            disposable.dispose()
            super.onCleared()
      }
}
