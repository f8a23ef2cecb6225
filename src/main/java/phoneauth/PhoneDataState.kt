/*
 * Data holder for phone sign-in. currentUser is read-only and is changed through copy(), as the
 * completion listener does. The other fields are vars that default to zero, empty or null.
 */
package phoneauth

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

data class PhoneDataState(
    val currentUser: PhoneVerifyResponse? = null,
    var sendCount: Int = 0,
    var phoneNumber: String = "",
    var isApiCall: Boolean = false,
    var storedVerificationId: String = "",
    var userDetailRequest: UserDetailRequest? = null,
    var resendToken: ForceResendingToken? = null,
)
