/*
 * Posts the given FreshchatParam through the injected FreshchatApi on the IO dispatcher and
 * returns its ResponseBean unchanged.
 */
package com.dravirel.module.data.freshchat

import app.freshchat.FreshchatService
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean
import freshchat.api.FreshchatApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FreshchatOnboardingRepoImpl(
    private val freshchatOnboardingApi: FreshchatApi,
): FreshchatService {
    override suspend fun freshchatOnboarding(param: FreshchatParam): ResponseBean {
        // The call runs on the IO dispatcher rather than the caller's dispatcher, and any errors
        // it throws reach the caller.
        return withContext(Dispatchers.IO) {
            freshchatOnboardingApi.postFreshchat(param)
        }
    }
}
