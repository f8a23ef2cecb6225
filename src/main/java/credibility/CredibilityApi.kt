/*
 * Suspending Retrofit call that posts a CredibilityParam body to checkCredibility/ and returns the
 * parsed CredibilityResponseBean.
 */
package credibility

import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for the credibility check endpoint.
 */
interface CredibilityApi {

    @POST("checkCredibility/")
    suspend fun checkCredibility(
        @Body request: CredibilityParam
    ): CredibilityResponseBean
}
