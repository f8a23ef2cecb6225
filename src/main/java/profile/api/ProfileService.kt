package profile.api

import com.dravirel.module.domain.model.response.ProfileResponse
import retrofit2.http.GET

/** The signed-in user's profile, from the server. */
interface ProfileService {
    @GET("getProfile")
    suspend fun getProfile(): ProfileResponse
}
