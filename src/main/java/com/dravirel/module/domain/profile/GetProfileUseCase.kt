/*
 * Fetches the user's profile as a cold Flow of UI states: a visible loading state, then a success
 * carrying the response or a failure, then a hidden loading state. On a "Valid" message the
 * profile fields are copied into AppPreferences before success is emitted. Exceptions become a
 * result through NetworkExceptionHandling.
 */
package com.dravirel.module.domain.profile

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.response.ProfileResponse
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.utils.UserKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.api.ProfileService
import preferences.AppPreferences
import timber.log.Timber
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

class GetProfileUseCase(
    private val profileRepository: ProfileService,
    private val networkExceptionHandling: NetworkExceptionHandling
) {

    operator fun invoke(): Flow<UiResult<ResponseBean>> = flow {
        try {
            emit(UiResult.Loading(ProgressState.Visible))
            val response = profileRepository.getProfile()

            // Timber applies this tag only to the next log call on this thread, so it is set just
            // before the debug line.
            Timber.tag(classTAG)
            Timber.d(response.toString())
            // The match ignores case, so "valid" or "VALID" also count as success.
            if (response.message.equals("Valid", ignoreCase = true)) {
                saveProfile(response)
                emit(
                    UiResult.Success(
                        response
                    )
                )
            } else {
                // A null description throws here, and the catch below routes that exception
                // through mapException.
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
            // This runs after success, failure or a mapped exception, so collectors always end on
            // Hidden.
            emit(UiResult.Loading(ProgressState.Hidden))
        }
    }

    private companion object {
        private val classTAG = GetProfileUseCase::class.java.simpleName
        /**
         * Six fields are written under UserKeys keys; any later reader of those preferences sees
         * these values.
         */
        fun saveProfile(response: ProfileResponse) {
            AppPreferences.put(UserKeys.UID.key, response.uid)
            AppPreferences.put(UserKeys.PHONE.key, response.phoneNumber)
            AppPreferences.put(UserKeys.NAME.key, response.fullName)
            AppPreferences.put(UserKeys.GENDER.key, response.gender)
            AppPreferences.put(UserKeys.BIRTHDATE.key, response.birthDate)
            AppPreferences.put(UserKeys.EMAIL.key, response.email)
        }
    }
}
