/*
 * Fetches business information for a user id from the injected remote service, switching to the IO
 * dispatcher for the call.
 */
package com.dravirel.module.data.business

import api.business.BusinessInfoApi
import app.api3.BusinessInfoService
import com.dravirel.module.pojos.OnBusinessInformationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BusinessRepoImpl(
    private val businessRemote: BusinessInfoService
): BusinessInfoApi {
    override suspend fun fetchBusinessInfo(
        userId: String
    ): OnBusinessInformationResponse {
        // Failures of the remote call are not caught and reach the caller.
        return withContext(Dispatchers.IO) { businessRemote.getBusinessInfo(userId) }
    }
}
