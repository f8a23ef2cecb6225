/*
 * Fetches the credibility response for a request through the injected credibility API, running the
 * call on the IO dispatcher.
 */
package com.dravirel.module.data.credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import credibility.CredibilityApi
import app.support.CredibilityService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CredibilityRepoImpl(
    private val legacyMarketApi: CredibilityApi
): CredibilityService {
    override suspend fun fetchCredibility(
        request: CredibilityParam
    ): CredibilityResponseBean {
        // Errors from checkCredibility are not caught here and reach the caller.
        return withContext(Dispatchers.IO) { legacyMarketApi.checkCredibility(request) }
    }
}
