/*
 * Turns a verified phone login into an activated session. A single collection sends the verified
 * identity to the backend, then saves the returned profile and token locally and fires analytics
 * events. Collectors first see a visible loading state, then either a success carrying the backend
 * response or a mapped failure, and finally a hidden loading state. Preference writes happen only
 * after the backend call returns without throwing.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import android.content.Context
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.auth.AuthApi
import preferences.AppPreferences
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

/**
 * Use case for activating authentication for a verified user.
 * 
 * Sends final authentication data to the backend and stores user information
 * and JWT token in local preferences. Tracks activation and login events.
 */
class ActivateAuthUseCase(
    private val authRepository: AuthApi,
    private val context: Context,
    private val servicesModel: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling,
) {
    /**
     * This is a cold flow: nothing is sent until it is collected, and each collection repeats both
     * the network call and the local writes.
     */
    fun activate(
        user: PhoneVerifyResponse
    ): Flow<UiResult<ActivateUserResponseBean>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val userUid = user.userUid
            val idToken = user.idToken
            val pushToken = user.pushToken
            val pushTokenProjectId = user.pushTokenProjectId
            val phone = user.phone
            // Email and display name are trimmed, and a null value stays null instead of failing.
            val email = user.email?.trim()
            val providerId = user.providerId
            val fullname = user.displayName?.trim()
            val appIdentifier = servicesModel.appIdentifier
            val lang = servicesModel.defaultLocale.language
            // The device field comes from the app's string resources, not from the hardware.
            val device = context.getString(R.string.application)
            val response = authRepository.activateUser(
                ActivateAuthRequest(
                    "android",
                    phone,
                    email,
                    lang,
                    device,
                    userUid,
                    idToken,
                    fullname,
                    pushToken,
                    appIdentifier,
                    pushTokenProjectId,
                    providerId,
                )
            )
            // Set up user
            AppPreferences.put(UserKeys.LOGIN.key,
                true
            )
            // These writes run only if activateUser returned, so a thrown error leaves the stored
            // profile and login flag unchanged.
            AppPreferences.put(UserKeys.UID.key,
                response.uid
            )
            AppPreferences.put(UserKeys.EMAIL.key,
                response.email
            )
            AppPreferences.put(UserKeys.GENDER.key,
                response.gender
            )
            AppPreferences.put(UserKeys.NAME.key,
                response.fullName
            )
            AppPreferences.put(UserKeys.PHONE.key,
                response.phoneNumber
            )
            AppPreferences.put(UserKeys.JWT_TOKEN.key,
                response.jwtToken
            )
            AppPreferences.put(UserKeys.BIRTHDATE.key,
                response.birthdate
            )
            // The provider is taken from the incoming user, not from the backend response.
            AppPreferences.put(UserKeys.AUTH_PROVIDER.key,
                user.providerId
            )
            // The token is also copied to Utilities.jwtToken alongside the stored copy.
            Utilities.jwtToken = response.jwtToken
            // Analytics events fire only after all preferences are written, and before the success
            // is emitted.
            Segment.activationCompleted()
            Segment.login(context)
            emit(UiResult.Success<ActivateUserResponseBean>(response))
        } catch (e: Exception) {
            // Any exception, from the network call or from storage, becomes whatever result
            // exceptionHandling maps it to.
            emit(exceptionHandling.mapException(e))
        } finally {
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }
}
