/*
 * Declares the suspending calls of phone sign-in: asking for a one-time code by phone or by
 * WhatsApp, checking it, fetching the user's details and activating the user. The interface
 * carries no HTTP annotations. AppModule binds it to an AuthDelegate over an AuthRemoteService
 * client, and that delegate maps each call onto the network.
 */
package api.auth

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneGenerateRequest
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.ResponseBean

interface AuthApi {
    /**
     * The phone and WhatsApp code requests use separate request types, but both return the generic
     * ResponseBean.
     */
    suspend fun generatePhoneOtp(phoneGenerateRequest: PhoneGenerateRequest): ResponseBean

    suspend fun generateWhatsAppOtp(whatsAppPhoneGenerateRequest: WhatsAppPhoneGenerateRequest): ResponseBean

    suspend fun fetchUserDetail(phoneGenerateRequest: UserDetailRequest): ResponseBean

    /**
     * Only the two verify calls return PhoneVerifyResponse, the result that says whether the code
     * was accepted.
     */
    suspend fun verifyPhoneOtp(phoneGenerateRequest: PhoneVerifyRequest): PhoneVerifyResponse

    suspend fun verifyWhatsAppOtp(phoneGenerateRequest: WhatsAppPhoneVerifyRequest): PhoneVerifyResponse

    /**
     * Activation has its own ActivateUserResponseBean rather than the shared ResponseBean.
     */
    suspend fun activateUser(activateUserRequest: ActivateAuthRequest): ActivateUserResponseBean
}
