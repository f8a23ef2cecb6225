/*
 * Holds the authentication screen's single AuthState and turns each AuthEvent into the collection
 * of a use-case flow that writes into that state. All three events map Loading to
 * AuthState.Loading and Failure to AuthError, and each maps Success to its own state. Every call
 * to onAuthEvent launches a new collector in viewModelScope, so collectors are cancelled when the
 * ViewModel is cleared. Repeated or overlapping events run side by side, and whichever emits last
 * sets the state.
 */
package com.dravirel.module.feature_authentication.presentation.auth_activity

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.ui.state3.UiResult
import auth.activity.AuthEvent
import auth.activity.AuthState
import com.dravirel.module.domain.business.GetBusinessUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import interactors.AuthInteractors

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val checkCredibilityUseCase: CheckCredibilityUseCase,
    private val getBusinessUseCase: GetBusinessUseCase,
    private val authInteractors: AuthInteractors
    ) : ViewModel() {

    /**
     * Starts as Completed rather than Idle, so observers see a settled state before any event
     * arrives.
     */
    private val mutableState = MutableStateFlow<AuthState>(AuthState.Completed.INSTANCE)
    /**
     * Exposed as a read-only StateFlow, so only this class writes the state, and observers receive
     * the latest value on subscription.
     */
    val state: StateFlow<AuthState> = mutableState

    fun onAuthEvent(authEvent: AuthEvent) {

        when (authEvent) {
            is AuthEvent.BusinessCall -> {
                // The userId comes from the event on each call, and nothing from earlier lookups
                // is kept.
                getBusinessUseCase.fetchBusinessInformation(authEvent.userId).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            // A Success result is assumed to carry a value.
                            val result2 = result.value!!
                            // A business counts as present only if both id and name are non-empty.
                            // For example, id "42" with a null or "" name yields Idle, not
                            // BusinessInfoSuccess.
                            if (result2.businessId.isNullOrEmpty() || result2.businessName.isNullOrEmpty()) {
                                mutableState.value = AuthState.Idle.INSTANCE
                            } else {
                                mutableState.value = AuthState.BusinessInfoSuccess(result2)
                            }
                        }

                        is UiResult.Failure -> {
                            mutableState.value = AuthState.AuthError(result.uiComponent, result.errorType)
                        }

                        is UiResult.Loading -> {
                            mutableState.value = AuthState.Loading(result.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is AuthEvent.CheckCredibility -> {
                checkCredibilityUseCase().onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            // The event's isSignUp flag is copied into the state so the observer
                            // can tell a sign-up from a sign-in after the check.
                            mutableState.value = AuthState.CredibilitySuccess(result.value!!, authEvent.isSignUp)
                        }

                        is UiResult.Failure -> {
                            mutableState.value = AuthState.AuthError(result.uiComponent, result.errorType)
                        }

                        is UiResult.Loading -> {
                            mutableState.value = AuthState.Loading(result.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is AuthEvent.VerifyUser -> {
                // The event's user is converted to a PhoneVerifyResponse before activation, and
                // success maps to Empty, which carries no data.
                authInteractors.activateUser.activate(authEvent.user.toPhoneVerifyResponse()).onEach { result ->
                    when (result) {
                        is UiResult.Success -> {
                            mutableState.value = AuthState.Empty.INSTANCE
                        }
                        is UiResult.Loading -> {
                            mutableState.value = AuthState.Loading(result.progressBarState)
                        }
                        is UiResult.Failure -> {
                            mutableState.value = AuthState.AuthError(result.uiComponent, result.errorType)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
