/*
 * Sends the user's edited details and, when the server answers "Valid", stores the request's name,
 * phone, email and double opt-in flag in AppPreferences. It then marks the phone number verified
 * on the shared ServicesModel and reports account confirmation to Segment. Collectors receive a
 * visible loading state, a success or failure result, then a hidden loading state. Exceptions
 * become a result through NetworkExceptionHandling.
 */
package com.dravirel.module.domain.profile

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.auth.AuthApi
import preferences.AppPreferences
import timber.log.Timber
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class UpdateUserDetailUseCase(
    private val authRepository: AuthApi,
    private val networkExceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel

) {

    operator fun invoke(request: UserDetailRequest): Flow<UiResult<ResponseBean>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val response = authRepository.fetchUserDetail(request)
            Timber.tag(classTAG)
            Timber.d(response.toString())
            if (response.message.equals("Valid", ignoreCase = true)) {
                // The stored values come from the request, not the response, so the local copy
                // matches what was sent.
                AppPreferences.put(UserKeys.NAME.key, request.fullName)
                AppPreferences.put(UserKeys.PHONE.key, request.phoneNumber)
                AppPreferences.put(UserKeys.EMAIL.key, request.email)
                AppPreferences.put(PreferencesEnums.DOUBLE_OPT_IN.key, request.doubleOptIn)
                // This flag is set only on the "Valid" path and is never reset here.
                servicesModel.phoneNumberVerified = true
                // The analytics event fires only after the preferences and flag are updated.
                Segment.accountConfirmationComplete()
                emit(
                    UiResult.Success(
                        response
                    )
                )
            } else {
                // If description is null, this throws and is caught below, so the result comes
                // from mapException instead.
                emit(
                    UiResult.Failure(
                        DialogState.MessageNone(response.description!!),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            emit(networkExceptionHandling.mapException(e))
        } finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

    private companion object {
        private val classTAG = "PhoneGenerateCodeUseCas"
    }
}
