/*
 * Retrofit GET to public/users, parsed as a ProfileResponse.
 */
package profileapi

import com.dravirel.module.domain.model.response.ProfileResponse
import retrofit2.http.GET

interface ProfileApi {
    @GET("public/users")
    suspend fun getProfile(): ProfileResponse
}
