package api.business;

import com.dravirel.module.pojos.OnBusinessInformationResponse;

import coroutines.Continuation;

public interface BusinessInfoApi {
    /**
     * The response arrives through the continuation; the token is passed as given.
     */
    Object fetchBusinessInfo(String bearerToken, Continuation<? super OnBusinessInformationResponse> continuation);
}
