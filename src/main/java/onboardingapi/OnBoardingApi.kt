/*
 * A Retrofit call that posts the same param type as the market settings call and reads the answer
 * as OnBoardingResponse; the path is relative to the client's base URL.
 */
package onboardingapi

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoardingResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The onboarding pages of one operation. */
interface OnBoardingApi {
    @POST("public/onBoarding")
    suspend fun fetchOnBoarding(@Body param: MarketAppConfigParam): OnBoardingResponse
}
