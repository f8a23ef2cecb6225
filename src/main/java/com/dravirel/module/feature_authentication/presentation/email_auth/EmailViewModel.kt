/*
 * Sends a Firebase email sign-in link and publishes the form data and screen status as state
 * flows. handleEvent passes either the event's email and package name or empty strings to
 * sendSignInLink. Empty strings make it reuse the values already held in formState. sendSignInLink
 * reads the link host from the services config and merges the values into formState. It then shows
 * progress, calls Firebase and, when the call completes, hides progress and either stores the
 * email or emits an error followed by Empty.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.email.ActionState
import app.email.EmailDataState
import app.email.ScreenState
import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import preferences.AppPreferences

@HiltViewModel
class EmailViewModel @Inject constructor(
    private val servicesModel: ServicesModel,
) : ViewModel() {

    /**
     * Holds the last email, package name and link host, so an Idle event can resend to the same
     * address.
     */
    private val mutableFormState = MutableStateFlow(EmailDataState())
    val formState: StateFlow<EmailDataState> = mutableFormState

    /**
     * Starts as Empty, which the send screen treats as enabling its send button.
     */
    private val mutableStatus = MutableStateFlow<ScreenState>(ScreenState.Empty)
    val status: StateFlow<ScreenState> = mutableStatus

    /**
     * Idle passes empty strings on purpose: sendSignInLink then falls back to formState, so Idle
     * repeats the previous send.
     */
    fun handleEvent(event: ActionState) = when (event) {
        is ActionState.SendEmail -> {
            sendSignInLink(event.email, event.packageName)
        }

        is ActionState.Idle -> {
            val emailData = ""
            val packageNameData = ""
            sendSignInLink(emailData, packageNameData)
        }

    }

    private fun sendSignInLink(emailData: String, packageNameData: String) {
        val dataMap =
            servicesModel.config?.authentication?.loginWithEmail?.data
        // The host is read from config on every call, so a config change between sends is picked
        // up.
        val dynamicEmailLink = dataMap?.get("DYNAMIC_EMAIL_LINK").toString()
        val formState = formState.value
        val email = emailData.ifEmpty {
            formState.email
        }
        val packageName = packageNameData.ifEmpty {
            formState.packageName
        }
        // emailSuccess is copied through unchanged; only the email, package name and link host are
        // refreshed here.
        formState.copy(
            emailSuccess = formState.emailSuccess,
            packageName = packageName,
            dynamicEmailLink = dynamicEmailLink,
            email = email
        ).also {
            mutableFormState.value = it
        }
        //FB Communication
        val actionCodeSettings =
            ActionCodeSettings.newBuilder()
                // URL you want to redirect back to
                .setUrl("https://$dynamicEmailLink/")
                .setHandleCodeInApp(true)
                .setAndroidPackageName(
                    packageName,
                    true, // installIfNotAvailable
                    null // minimumVersion
                )
                .build()

        val auth = FirebaseAuth.getInstance()
        // Set before the asynchronous call, so observers show progress until the completion
        // listener hides it.
        mutableStatus.value = ScreenState.Loading(ProgressState.Visible)
        auth.sendSignInLinkToEmail(email, actionCodeSettings)
            .addOnCompleteListener { task: Task<Void?> ->
                mutableStatus.value = ScreenState.Loading(ProgressState.Hidden)
                // Kept for the link's return (AuthActivity.processIntentLinks). A failure is
                // shown, and the send button is enabled again.
                if (task.isSuccessful) AppPreferences.put(PreferencesEnums.EMAIL_LINK_SIGNUP.key, email)
                else {
                    // Empty is set straight after Error, so the screen ends back in its ready
                    // state after a failure.
                    mutableStatus.value = ScreenState.Error(DialogState.MessageNone(task.exception?.message.toString()), ErrorType.UNKNOWN)
                    mutableStatus.value = ScreenState.Empty
                }
            }
    }
}
