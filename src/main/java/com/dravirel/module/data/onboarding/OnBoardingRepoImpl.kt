/*
 * Implements the onboarding repository by forwarding each fetch to the injected API on the IO
 * dispatcher.
 */
package com.dravirel.module.data.onboarding

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoardingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboardingapi.OnBoardingApi
import onboarding.api.OnBoardingApi as OnBoardingRepo

class OnBoardingRepoImpl(private val onBoardingApi: OnBoardingApi) : OnBoardingRepo {
    /**
     * The caller suspends until the API returns; its response or exception passes through
     * unchanged.
     */
    override suspend fun fetchOnBoarding(param: MarketAppConfigParam): OnBoardingResponse =
        withContext(Dispatchers.IO) {
            onBoardingApi.fetchOnBoarding(param)
        }
}
