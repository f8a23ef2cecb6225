/*
 * Verifies a phone one-time code against the auth API and reports the outcome as a cold flow of
 * UiResult values. Each collection emits a visible Loading, then a Success or Failure built from
 * the server reply, or a result mapped from a thrown exception, and finally a hidden Loading. The
 * WhatsApp route sends only the phone and code. The other route also sends the constructor's
 * verificationId as projectId and the provisioning flag.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import api.auth.AuthApi
import preferences.AppPreferences
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.utils.UserKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import app.ui.component.DialogState
import com.dravirel.module.core.domain.ErrorType

/**
 * verificationId is fixed for the life of the instance and is read only on the non-WhatsApp route.
 */
class PhoneVerifyCodeUseCase(
    private val authRepository: AuthApi,
    private val errorHandler: NetworkExceptionHandling,
    private val verificationId: String
) {

    fun execute(
        phoneNumber: String,
        code: String,
        isProvision: Boolean,
        useWhatsapp: Boolean
    ):
            Flow<UiResult<PhoneVerifyResponse>> = flow {
        // Emitted before any request so the caller can show progress while the network call
        // suspends.
        emit(UiResult.Loading(ProgressState.Visible))

        try {
            // useWhatsapp picks the endpoint and request type, and isProvision has no effect when
            // it is true.
            val response = if (useWhatsapp) {
                val request = WhatsAppPhoneVerifyRequest(
                    phone = phoneNumber,
                    code = code
                )
                authRepository.verifyWhatsAppOtp(request)
            } else {
                val request = PhoneVerifyRequest(
                    code = code,
                    phone = phoneNumber,
                    projectId = verificationId,
                    provisionUser = isProvision
                )
                authRepository.verifyPhoneOtp(request)
            }
            // The number is saved only when the server accepts the code ("Valid", ignoring case),
            // so a rejected code leaves the stored number unchanged and shows the reason.
            if (response.message.equals("Valid", true)) {
                AppPreferences.put(UserKeys.PHONE.key, phoneNumber)
                emit(UiResult.Success(response))
            } else emit(UiResult.Failure(DialogState.MessageNone(response.description.toString()), ErrorType.UNKNOWN))
        } catch (e: Exception) {
            // An exception from either call is turned into a UiResult by the handler, so the
            // collector gets a result value instead of the flow failing.
            emit(errorHandler.mapException(e))
        } finally {
            // The progress indicator is hidden on every path, including rethrown errors
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
