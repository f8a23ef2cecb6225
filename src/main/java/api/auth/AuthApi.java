package api.auth;

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest;
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneGenerateRequest;
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneVerifyRequest;
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse;
import com.dravirel.module.pojos.ActivateUserResponseBean;
import com.dravirel.module.pojos.ResponseBean;

import coroutines.Continuation;

/**
 * Each call takes a request plus a continuation that receives the typed response; the returned
 * Object follows that calling convention.
 */
public interface AuthApi {
    /**
     * Phone and WhatsApp OTP flows use separate calls; both generate calls answer with
     * ResponseBean.
     */
    Object generatePhoneOtp(
            PhoneGenerateRequest phoneGenerateRequest, Continuation<? super ResponseBean> continuation);

    Object generateWhatsAppOtp(
            WhatsAppPhoneGenerateRequest whatsAppPhoneGenerateRequest, Continuation<? super ResponseBean> continuation);

    Object fetchUserDetail(
            UserDetailRequest phoneGenerateRequest, Continuation<? super ResponseBean> continuation);

    /**
     * Both verify calls answer with PhoneVerifyResponse, unlike the generate calls.
     */
    Object verifyPhoneOtp(
            PhoneVerifyRequest phoneGenerateRequest, Continuation<? super PhoneVerifyResponse> continuation);

    Object verifyWhatsAppOtp(
            WhatsAppPhoneVerifyRequest phoneGenerateRequest, Continuation<? super PhoneVerifyResponse> continuation);

    /**
     * Activation has its own response type, ActivateUserResponseBean, not ResponseBean.
     */
    Object activateUser(
            ActivateAuthRequest activateUserRequest, Continuation<? super ActivateUserResponseBean> continuation);
}
