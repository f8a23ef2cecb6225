/*
 * Declares a suspending onboarding fetch that takes a market app config parameter and returns an
 * OnBoardingResponse through a Kotlin continuation.
 */
package onboarding.api;

import com.dravirel.module.domain.model.request.MarketAppConfigParam;
import com.dravirel.module.pojos.response.OnBoardingResponse;

import kotlin.coroutines.Continuation;

public interface OnBoardingApi {
    Object fetchOnBoarding(MarketAppConfigParam configParam, Continuation<? super OnBoardingResponse> continuation);
}
