/*
 * Asks the backend to send a one-time code to a phone number, either over WhatsApp or over the
 * default channel, and reports the outcome as a flow of UI results. A response whose message reads
 * Valid counts as success. Any other response becomes a failure dialog built from its description.
 * Loading is shown first and hidden last in every case.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import api.auth.AuthApi
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneGenerateRequest
import com.dravirel.module.pojos.ResponseBean
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for generating a phone verification code via OTP.
 * 
 * Sends a request to generate an OTP code for the specified phone number.
 * Validates the response and maps exceptions to appropriate error types.
 */
class PhoneGenerateCodeUseCase(
    private val authRepository: AuthApi,
    private val exceptionHandling: NetworkExceptionHandling,
) {
    fun generateCode(
        phoneNumber: String,
        useWhatsapp: Boolean
    ): Flow<UiResult<ResponseBean>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            // useWhatsapp picks both the endpoint and the request type, and each request carries
            // only the phone number.
            val result = if (useWhatsapp) {
                authRepository.generateWhatsAppOtp(
                    WhatsAppPhoneGenerateRequest(
                        phoneNumber
                    ),
                )
            } else authRepository.generatePhoneOtp(
                PhoneGenerateRequest(
                    phoneNumber
                )
            )
            // Timber.tag applies only to the next log call, so the tag is attached to the debug
            // line below.
            Timber.tag("PhoneGenerateCodeUseCas")
            Timber.d(result.toString())
            // The match ignores case, so VALID or valid also succeed, while a message such as
            // Invalid fails.
            if (result.message.equals(
                    "Valid",
                    true
                )
            ) emit(
                UiResult.Success(
                    result
                )
            )
            else emit(
                UiResult.Failure(
                    DialogState.MessageNone(
                        result.description.toString()
                    ),
                    ErrorType.UNKNOWN,
                )
            )
        } catch (e: Exception) {
            // Transport or parsing exceptions go through exceptionHandling instead of the
            // description-based failure.
            emit(exceptionHandling.mapException(e))
        } finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
