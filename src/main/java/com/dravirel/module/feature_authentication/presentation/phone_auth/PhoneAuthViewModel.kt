/*
 * Drives phone-number sign-in through one of two channels: Firebase phone verification, or an SMS
 * gateway reached through the interactor's use cases. The screen sends PhoneOtpEvent values to
 * handleAction, and results come back on two MutableStateFlows. phoneState holds the number,
 * verification id, resend token, send count, gateway flag, entered user details and verified user,
 * and eventFlow holds the PhoneAuthState the screen reacts to. On the Firebase path the injected
 * builder is given verificationCallback and passed to verifyPhoneNumber; failures and
 * auto-retrieval timeouts then move the session onto the gateway via generateCode. Gateway calls
 * collect use-case flows in viewModelScope and map each UiResult Loading, Success or Failure to a
 * PhoneAuthState.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.ui.model.ServicesModel
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import phoneauth.PhoneAuthCompleteListener
import phoneauth.PhoneAuthState
import phoneauth.PhoneDataState
import phoneauth.PhoneOtpEvent
import interactor.AuthInteractor
import timber.log.Timber

@HiltViewModel
class PhoneAuthViewModel @Inject constructor(val servicesModel: ServicesModel, val authInteractor: AuthInteractor, val authBuilder: PhoneAuthOptions.Builder, private val auth: FirebaseAuth) :
    ViewModel() {
    /**
     * phoneStateView is the same MutableStateFlow object, so reads and writes through either name
     * see one shared value.
     */
    val phoneState = MutableStateFlow(PhoneDataState())
    val phoneStateView = phoneState
    /**
     * Counts sends since the last Firebase SendCode, which resets it to 0. Once it is above 1,
     * gateway sends pass force true and gateway verification passes retry true.
     */
    private var resendAttempts: Int = 0


    /**
     * A StateFlow keeps only its latest value, so when several states are assigned back to back, a
     * collector may observe only the last one.
     */
    val eventFlow = MutableStateFlow<PhoneAuthState>(PhoneAuthState.Idle)
    val eventFlowView = eventFlow
    /**
     * Handed to the builder on every Firebase send or resend; Firebase reports the outcome of that
     * request through these overrides.
     */
    private val verificationCallback = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Called when Firebase verifies the number without the user typing a code, so sign-in
        // starts straight away with the supplied credential.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            auth.signInWithCredential(credential)
                .addOnCompleteListener(PhoneAuthCompleteListener(this@PhoneAuthViewModel))

        }

        override fun onVerificationFailed(ex: FirebaseException) {
            Timber.tag("PhoneAuthViewModel").e(ex)
            // Invalid credentials end the flow with an error dialog and return early. Every other
            // failure falls back to the SMS gateway.
            when (ex) {
                is FirebaseAuthInvalidCredentialsException -> {
                    eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
                    eventFlow.value = PhoneAuthState.Error(
                        DialogState.IntStringDialog(R.string.error, ex.localizedMessage!!), ErrorType.NETWORK
                    )
                    return

                }
                is FirebaseTooManyRequestsException -> {
                    Timber.tag("PhoneAuthViewModel").d("FirebaseTooManyRequestsException : $ex.printStackTrace()")
                    eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
                    // Each fallback bumps sendCount and resendAttempts before choosing the force
                    // flag. With resendAttempts at 0, the first fallback raises it to 1 and sends
                    // unforced; the next raises it to 2 and sends forced.
                    phoneState.value = phoneStateView.value.copy(sendCount = phoneStateView.value.sendCount.plus(1))
                    if (++resendAttempts > 1) {
                        generateCode(phoneStateView.value.phoneNumber, true)
                    } else {
                        generateCode(phoneStateView.value.phoneNumber, false)
                    }

                }
                else -> {
                    // Any other Firebase failure is handled exactly like too-many-requests.
                    Timber.tag("PhoneAuthViewModel").d("else : ${ex.printStackTrace()}")
                    eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
                    phoneState.value = phoneStateView.value.copy(sendCount = phoneStateView.value.sendCount.plus(1))
                    if (++resendAttempts > 1) {
                        generateCode(phoneState.value.phoneNumber, true)
                    } else {
                        generateCode(phoneStateView.value.phoneNumber, false)
                    }
                }
            }
            // Runs after every branch above except invalid credentials, so the last value
            // assigned synchronously there is Idle.
            eventFlow.value = PhoneAuthState.Idle

        }

        // The auto-retrieval window ended without a code. The session moves to the gateway with
        // the same counting as the failure fallbacks and leaves eventFlow unchanged.
        override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
            Timber.tag("PhoneAuthViewModel").d("onCodeAutoRetrievalTimeOut : $verificationId")
            phoneState.value = phoneStateView.value.copy(sendCount = phoneStateView.value.sendCount.plus(1))
            if (++resendAttempts > 1) {
                generateCode(phoneState.value.phoneNumber, true)
            } else {
                generateCode(phoneState.value.phoneNumber, false)
            }
        }

        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            Timber.tag("PhoneAuthViewModel").d("onCodeSent : $verificationId")
            // SendCode clears resendToken, so a null token means this is the first code for the
            // number (CodeSending). A stored token means a resend (CodeSent).
            if (phoneStateView.value.resendToken != null) {
                eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
                eventFlow.value = PhoneAuthState.CodeSent
            } else {
                eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
                eventFlow.value = PhoneAuthState.CodeSending
            }
            // VerifyCode needs the verification id to build the credential, and ResendRequested
            // needs the token; both are replaced on every send.
            phoneState.value = phoneStateView.value.copy(storedVerificationId = verificationId, resendToken = token)
        }
    }

    fun handleAction(action: PhoneOtpEvent) {
        when (action) {
            is PhoneOtpEvent.SubmitUserDetails -> {
                // Both branches store the entered details first. If the number is unchanged and
                // Firebase already issued a token, the details trigger a resend; otherwise they
                // start a fresh send.
                if (phoneStateView.value.phoneNumber.equals(action.phoneNumber, ignoreCase = true) && phoneStateView.value.resendToken != null) {
                    phoneState.value = phoneStateView.value.copy(
                        userDetailRequest = UserDetailRequest(
                            fullName = action.fullName,
                            email = action.email,
                            phoneNumber = action.phoneNumber,
                            doubleOptIn = action.doubleOptIn,
                        )
                    )
                    handleAction(PhoneOtpEvent.ResendRequested)
                } else {
                    phoneState.value = phoneStateView.value.copy(
                        userDetailRequest = UserDetailRequest(
                            fullName = action.fullName,
                            email = action.email,
                            phoneNumber = action.phoneNumber,
                            doubleOptIn = action.doubleOptIn,
                        )
                    )
                    handleAction(PhoneOtpEvent.SendCode(action.phoneNumber))
                }
            }
            is PhoneOtpEvent.UpdateUserDetails -> {
                // Sends the request carried by the event, not the userDetailRequest stored in
                // phoneState.
                if (action.userDetailRequest != null) {
                    authInteractor.updateUserDetailsUseCase(action.userDetailRequest)
                        .onEach { event ->
                            when (event) {
                                is UiResult.Success -> {
                                    eventFlow.value = PhoneAuthState.DetailsUpdated
                                }
                                is UiResult.Loading -> {
                                    eventFlow.value = PhoneAuthState.Loading(event.progressBarState)
                                }
                                is UiResult.Failure -> {
                                    eventFlow.value =
                                        PhoneAuthState.Error(event.uiComponent, event.errorType)
                                }
                            }
                        }.launchIn(viewModelScope)
                } else {
                    eventFlow.value = PhoneAuthState.Error(DialogState.IntDialog(R.string.error, R.string.something_went_wrong), ErrorType.UNKNOWN)
                }
            }
            is PhoneOtpEvent.SendCode -> {
                // The gateway flag comes from remote config; a missing config, section or value at
                // any level yields false, which selects Firebase.
                phoneState.value = phoneStateView.value.copy(isApiCall = servicesModel.config?.authentication?.loginForceSmsGateway?.value ?: false)
                if (phoneState.value.isApiCall) {
                    // The gateway branch leaves sendCount and resendAttempts as they were;
                    // generateCode records the number.
                    generateCode(action.phoneNumber, false)
                } else {
                    // Clears per-number state so the coming onCodeSent sees no token and emits
                    // CodeSending.
                    phoneState.value = phoneStateView.value.copy(sendCount = 0, phoneNumber = action.phoneNumber, isApiCall = false, storedVerificationId = "", resendToken = null)
                    resendAttempts = 0
                    eventFlow.value = PhoneAuthState.Loading(ProgressState.Visible)
                    // The shared builder is changed in place and then built; callbacks and number
                    // are set on every send.
                    authBuilder.let {
                        it.setCallbacks(verificationCallback)
                        it.setPhoneNumber(action.phoneNumber)
                    }
                    PhoneAuthProvider.verifyPhoneNumber(authBuilder.build())
                }
            }
            is PhoneOtpEvent.ResendRequested -> {
                // Counters rise before the checks. Example: with sendCount 0 and resendAttempts 0,
                // both become 1 and the gateway is called unforced. A second request makes both 2
                // and takes the forced call, as does any request once isApiCall is true.
                resendAttempts++
                phoneState.value = phoneStateView.value.copy(sendCount = phoneStateView.value.sendCount.plus(1))
                if (phoneState.value.sendCount <= 1 && !phoneState.value.isApiCall && resendAttempts <= 1) {
                    if (phoneState.value.sendCount != 1 && !phoneState.value.isApiCall) {
                        val phoneNumber = phoneStateView.value.phoneNumber
                        val token = phoneStateView.value.resendToken!!
                        eventFlow.value = PhoneAuthState.Loading(ProgressState.Visible)
                        authBuilder.let {
                            it.setCallbacks(verificationCallback)
                            it.setPhoneNumber(phoneNumber)
                            it.setForceResendingToken(token)
                        }
                        PhoneAuthProvider.verifyPhoneNumber(authBuilder.build())
                    } else {
                        generateCode(phoneStateView.value.phoneNumber, false)
                    }
                } else {
                    generateCode(phoneStateView.value.phoneNumber, true)
                }
            }
            is PhoneOtpEvent.VerifyCode -> {
                // Gateway sessions verify through the use case, with retry true once
                // resendAttempts exceeds 1. Firebase sessions build a credential from the stored
                // verification id.
                if (phoneState.value.isApiCall) {
                    if (resendAttempts > 1) {
                        verifySmsCode(phoneStateView.value.phoneNumber, action.code, action.isAutoRetrieved, true)
                    } else {
                        verifySmsCode(phoneStateView.value.phoneNumber, action.code, action.isAutoRetrieved, false)
                    }
                } else {
                    eventFlow.value = PhoneAuthState.Loading(ProgressState.Visible)
                    try {
                        val credential = PhoneAuthProvider.getCredential(
                            phoneStateView.value.storedVerificationId,
                            action.code
                        )
                        auth.signInWithCredential(credential)
                            .addOnCompleteListener(PhoneAuthCompleteListener(this))
                    } catch (ex: Exception) {
                        Timber.tag("PhoneAuthViewModel").w(ex)
                        eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
                        eventFlow.value = PhoneAuthState.Idle
                        eventFlow.value = PhoneAuthState.Error(
                            DialogState.IntStringDialog(R.string.invalid_otp, ex.localizedMessage.toString()
                            ), ErrorType.NETWORK
                        )
                    }

                }
            }
            is PhoneOtpEvent.ActivateUser -> {
                // Requires currentUser to be set; within this class only a successful
                // verifySmsCode stores it.
                authInteractor.activateAuthUseCase.activate(phoneStateView.value.currentUser!!).onEach { event ->
                    when (event) {
                        is UiResult.Success -> {
                            eventFlow.value = PhoneAuthState.Completed
                        }
                        is UiResult.Loading -> {
                            eventFlow.value = PhoneAuthState.Loading(event.progressBarState)
                        }
                        is UiResult.Failure -> {
                            eventFlow.value = PhoneAuthState.Error(
                                uiComponent = event.uiComponent,
                                errorType = event.errorType
                            )
                        }
                    }
                }.launchIn(viewModelScope)

            }
        }
    }

    /**
     * Marks the session as gateway-based (isApiCall true), so later VerifyCode and ResendRequested
     * take their gateway branches; a null number is stored as an empty string. Success emits
     * CodeSending, Idle and CodeSent in turn, and collectors may see only CodeSent.
     */
    private fun generateCode(phoneNumber: String?, force: Boolean) {
        phoneState.value = phoneStateView.value.copy(phoneNumber = phoneNumber.orEmpty(), isApiCall = true)
        authInteractor.generateCodeUseCase.generateCode(phoneStateView.value.phoneNumber, force)
            .onEach { event ->
                when (event) {
                    is UiResult.Success -> {
                        eventFlow.value = PhoneAuthState.CodeSending
                        eventFlow.value = PhoneAuthState.Idle
                        eventFlow.value = PhoneAuthState.CodeSent
                    }
                    is UiResult.Loading -> {
                        eventFlow.value = PhoneAuthState.Loading(event.progressBarState)
                    }
                    is UiResult.Failure -> {
                        // A network failure retries once more with the forced flag set
                        if (event.errorType == ErrorType.NETWORK && !force) {
                            // Forces the retry flag on later gateway verification. Because the
                            // repeat call passes force true, a second network failure shows the
                            // error, so one call chain retries automatically at most once.
                            resendAttempts = 2
                            generateCode(phoneStateView.value.phoneNumber, true)
                        } else {
                            eventFlow.value = PhoneAuthState.Error(event.uiComponent, event.errorType)
                        }
                    }
                }
            }.launchIn(viewModelScope)

    }

    /**
     * Returns nothing directly; the collected flow reports through eventFlow. A null number is
     * sent as an empty string.
     */
    private fun verifySmsCode(phoneNumber: String?, code: String, isAutoRetrieved: Boolean, retry: Boolean) {
        authInteractor.verifySmsUseCase.execute(phoneNumber.orEmpty(), code, isAutoRetrieved, retry)
            .onEach { event ->
                when (event) {
                    is UiResult.Success -> {
                        // Keeps the verified user for ActivateUser before signalling Verified.
                        phoneState.value = phoneStateView.value.copy(currentUser = event.value)
                        eventFlow.value = PhoneAuthState.Verified
                    }
                    is UiResult.Loading -> {
                        eventFlow.value = PhoneAuthState.Loading(event.progressBarState)
                    }
                    is UiResult.Failure -> {
                        eventFlow.value = PhoneAuthState.Error(uiComponent = event.uiComponent, errorType = event.errorType)
                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Puts both flows back to their initial values. Flows launched in viewModelScope are cancelled
     * when the ViewModel is cleared, so no use-case result arrives after this.
     */
    override fun onCleared() {
        super.onCleared()
        eventFlow.value = PhoneAuthState.Idle
        phoneState.value = PhoneDataState()

    }

}
