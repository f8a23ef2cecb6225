package profile.api

import com.dravirel.module.domain.model.response.ProfileResponse

/** The signed-in user's profile, from the server. */
interface ProfileService {
    suspend fun getProfile(): ProfileResponse
}
