/*
 * Drives a 3-D Secure web page step by turning the URLs and load error codes the view reports into
 * LiveData events. A URL without the process3DsMobile path asks for the web view to be shown. A
 * URL with it has its response_token taken and sent, with sdkToken, through the use case. The
 * outcome, success or error, arrives as a Result on the main thread.
 */
package com.lannotix.fortpaymentsdk.presentation.threeds

import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannotix.fortpaymentsdk.domain.model.Result
import com.lannotix.fortpaymentsdk.domain.model.ThreeDsRequest
import com.lannotix.fortpaymentsdk.domain.usecase.UseCase

import io.reactivex.internal.observers.LambdaObserver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class ThreeDsViewModel(
    private val useCase: UseCase<ThreeDsRequest, Single<Result>>
) : ViewModel() {

    companion object {
        private const val RESPONSE_TOKEN = "response_token"
    }

    var sdkToken: String? = ""

    private val _errorHappened = MutableLiveData<Unit>()
    val errorHappened: LiveData<Unit> get() = _errorHappened

    private val _showWebView = MutableLiveData<Unit>()
    val showWebView: LiveData<Unit> get() = _showWebView

    private val _result = MutableLiveData<Result>()
    val result: LiveData<Result> get() = _result

    private fun callCompleteSdkFlow(request: ThreeDsRequest) {
        useCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe({
                _result.value = it
            }) {
                // Errors become Result.Failure, so observers read a single stream.
                _result.value = Result.Failure(it)
            }
    }

    fun checkResponseIfExist(url: String) {
        if (url.contains("/FortAPI/sdk/process3DsMobile")) {
            // A missing parameter yields null, which becomes an empty string below, as does a null
            // sdkToken.
            val responseToken = Uri.parse(url)
                .getQueryParameter(RESPONSE_TOKEN)
            callCompleteSdkFlow(
                ThreeDsRequest(sdkToken ?: "", responseToken ?: "")
            )
        }
    }

    fun checkUrlNotContainsThreeDs(url: String) {
        if (!url.contains("/FortAPI/sdk/process3DsMobile")) {
            _showWebView.value = Unit
        }
    }

    fun validateErrorCode(errorCode: Int) {
        // WebView load errors: bad URL, host lookup, timeout, I/O, connect
        if (
            errorCode == -12
            || errorCode == -2
            || errorCode == -8
            || errorCode == -7
            || errorCode == -6
        ) {
            _errorHappened.value = Unit
        }
    }
}
