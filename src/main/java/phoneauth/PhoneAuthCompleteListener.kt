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
import re.e_2
import re.j_2

class PhoneAuthCompleteListener(private val viewModel: PhoneAuthViewModel) : e_2<AuthResult> {

    override fun onComplete(task: j_2<AuthResult>) {
        if (task.t()) {
            val logger = Timber.Forest
            logger.tag("PhoneAuthViewModel")
            logger.d("signInWithCredential:success")

            val user = task.p().user
            viewModel.phoneState.value =
                viewModel.phoneStateView.value.copy(currentUser = user?.toPhoneVerifyResponse())
            viewModel.eventFlow.value = PhoneAuthEvent.SignInSuccess

            viewModel.eventFlow.value = PhoneAuthEvent.Progress(ProgressState.Hidden)
        } else {
            val logger = Timber.Forest
            logger.tag("PhoneAuthViewModel")
            logger.k(task.o())
            if (task.o() is FirebaseAuthInvalidCredentialsException) {
                val str = when ((task.o() as FirebaseAuthInvalidCredentialsException).errorCode) {
                    "ERROR_INVALID_VERIFICATION_CODE" ->
                        viewModel.servicesModel.appContext.resources.getString(R.string.invalid_otp_desc)
                    else -> task.o()?.localizedMessage.toString()
                }
                viewModel.eventFlow.value =
                    PhoneAuthEvent.ShowError(DialogState.IntStringDialog(R.string.invalid_otp, str), ErrorType.NETWORK)
            }
            viewModel.eventFlow.value = PhoneAuthEvent.Progress(ProgressState.Hidden)
            viewModel.eventFlow.value = PhoneAuthEvent.SignInFailed
        }
    }

}
