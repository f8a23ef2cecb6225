/*
 * Implements AuthApi by forwarding every call unchanged to one of two AuthRemoteService instances
 * and returning whatever that call returns. Activation and user-detail lookups go to authApi,
 * while phone and WhatsApp OTP generation and verification go to phoneApi. Each method has the
 * Java shape of a Kotlin suspend function: the Continuation is passed straight through, and the
 * Object result is either the response or the coroutine suspension marker.
 */
package auth;

import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest;
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest;
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneGenerateRequest;
import com.dravirel.module.feature_authentication.domain.model.request.WhatsAppPhoneVerifyRequest;
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse;
import com.dravirel.module.pojos.ActivateUserResponseBean;
import com.dravirel.module.pojos.ResponseBean;

import api.auth.AuthApi;
import kotlin.coroutines.Continuation;
import remote.AuthRemoteService;

public final class AuthDelegate implements AuthApi {
    /**
     * Receives activateUser and fetchUserDetail only.
     */
    public final AuthRemoteService authApi;
    /**
     * Receives all four OTP calls, both generation and verification, for phone and WhatsApp.
     */
    public final AuthRemoteService phoneApi;

    public AuthDelegate(AuthRemoteService authApi, AuthRemoteService phoneApi) {
        this.authApi = authApi;
        this.phoneApi = phoneApi;
    }

    @Override
    public Object activateUser(ActivateAuthRequest params, Continuation<? super ActivateUserResponseBean> cont) {
        // No mapping or error handling happens here, so exceptions and the suspension marker pass
        // straight back to the caller.
        return authApi.activateUser(params, cont);
    }

    @Override
    public Object generatePhoneOtp(PhoneGenerateRequest params, Continuation<? super ResponseBean> cont) {
        return phoneApi.generatePhoneOtp(params, cont);
    }

    @Override
    public Object generateWhatsAppOtp(WhatsAppPhoneGenerateRequest params, Continuation<? super ResponseBean> cont) {
        return phoneApi.generateWhatsAppOtp(params, cont);
    }

    @Override
    public Object fetchUserDetail(UserDetailRequest request, Continuation<? super ResponseBean> cont) {
        return authApi.fetchUserDetail(request, cont);
    }

    @Override
    public Object verifyPhoneOtp(PhoneVerifyRequest params, Continuation<? super PhoneVerifyResponse> cont) {
        return phoneApi.verifyPhoneOtp(params, cont);
    }

    @Override
    public Object verifyWhatsAppOtp(WhatsAppPhoneVerifyRequest params, Continuation<? super PhoneVerifyResponse> cont) {
        return phoneApi.verifyWhatsAppOtp(params, cont);
    }
}
