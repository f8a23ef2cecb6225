package phoneauth

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest

/** What the phone and code screens ask of phone sign-in. */
sealed class PhoneOtpEvent {
    data class SendCode(val phoneNumber: String) : PhoneOtpEvent()

    /** The user's details, to send once their number is verified; a code goes to the number. */
    data class SubmitUserDetails(val fullName: String, val email: String, val phoneNumber: String, val doubleOptIn: Boolean) : PhoneOtpEvent()

    data class UpdateUserDetails(val userDetailRequest: UserDetailRequest?) : PhoneOtpEvent()

    object ResendRequested : PhoneOtpEvent()

    data class VerifyCode(val code: String, val isAutoRetrieved: Boolean) : PhoneOtpEvent()

    object ActivateUser : PhoneOtpEvent()
}
