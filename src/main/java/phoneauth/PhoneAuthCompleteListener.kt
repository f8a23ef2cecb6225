/*
 * Handles the outcome of a Firebase phone sign-in task by writing state into the
 * PhoneAuthViewModel. On success it stores the signed-in user in the view model's phone state,
 * emits Verified, then hides the loader. On failure it logs the exception and emits an error
 * dialog only for invalid credentials. It then hides the loader and returns to Idle.
 */
package phoneauth

import app.ui.component.DialogState
import app.ui.state3.ProgressState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.ixvadex.barista.R
import timber.log.Timber
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class PhoneAuthCompleteListener(private val viewModel: PhoneAuthViewModel) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val logger = Timber.Forest
            logger.tag("PhoneAuthViewModel")
            logger.d("signInWithCredential:success")

            // The result's user can be null, in which case currentUser is set to null.
            val user = task.result.user
            // Copies the current view state and replaces only currentUser, so the other fields
            // carry over unchanged.
            viewModel.phoneState.value =
                viewModel.phoneStateView.value.copy(currentUser = user?.toPhoneVerifyResponse())
            viewModel.eventFlow.value = PhoneAuthState.Verified

            viewModel.eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
        } else {
            val logger = Timber.Forest
            logger.tag("PhoneAuthViewModel")
            logger.w(task.exception)
            if (task.exception is FirebaseAuthInvalidCredentialsException) {
                // The code "ERROR_INVALID_VERIFICATION_CODE" shows the localized invalid_otp_desc
                // text. Any other code shows the exception's message, which becomes the text
                // "null" when there is none.
                val str = when ((task.exception as FirebaseAuthInvalidCredentialsException).errorCode) {
                    "ERROR_INVALID_VERIFICATION_CODE" ->
                        viewModel.servicesModel.appContext.resources.getString(R.string.invalid_otp_desc)
                    else -> task.exception?.localizedMessage.toString()
                }
                viewModel.eventFlow.value =
                    PhoneAuthState.Error(DialogState.IntStringDialog(R.string.invalid_otp, str), ErrorType.NETWORK)
            }
            // These two steps run after every failure, including ones that emitted no error
            // dialog.
            viewModel.eventFlow.value = PhoneAuthState.Loading(ProgressState.Hidden)
            viewModel.eventFlow.value = PhoneAuthState.Idle
        }
    }

}
