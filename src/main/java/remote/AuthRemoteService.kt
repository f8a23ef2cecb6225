/*
 * Retrofit POST declarations for sign-in. Each method sends its request object as the body and
 * suspends until the parsed answer arrives. Phone and WhatsApp each have a code-generating call
 * and a verifying call.
 */
package remote

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's sign-in calls. */
interface AuthRemoteService {
    /**
     * Answers with ActivateUserResponseBean, unlike the plain ResponseBean of the code-generating
     * calls.
     */
    @POST("activateUser")
    suspend fun activateUser(@Body params: ActivateAuthRequest): ActivateUserResponseBean

    @POST("generatePhoneOtp")
    suspend fun generatePhoneOtp(@Body params: PhoneGenerateRequest): ResponseBean

    @POST("generateWhatsAppOtp")
    suspend fun generateWhatsAppOtp(@Body params: WhatsAppPhoneGenerateRequest): ResponseBean

    /**
     * Posts the given details to updateUserDetails and answers with the plain ResponseBean.
     */
    @POST("updateUserDetails")
    suspend fun fetchUserDetail(@Body request: UserDetailRequest): ResponseBean

    /**
     * Both verify calls answer with PhoneVerifyResponse, so callers can read either channel's
     * result the same way.
     */
    @POST("verifyPhoneOtp")
    suspend fun verifyPhoneOtp(@Body params: PhoneVerifyRequest): PhoneVerifyResponse

    @POST("verifyWhatsAppOtp")
    suspend fun verifyWhatsAppOtp(@Body params: WhatsAppPhoneVerifyRequest): PhoneVerifyResponse
}
