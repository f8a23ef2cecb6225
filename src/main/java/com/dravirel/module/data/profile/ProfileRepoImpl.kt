/*
 * Loads the profile from the profile API on the IO dispatcher, taking no parameters and returning
 * the response unchanged.
 */
package com.dravirel.module.data.profile

import com.dravirel.module.domain.model.response.ProfileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profileapi.ProfileApi
import profile.api.ProfileService

class ProfileRepoImpl(private val api: ProfileApi) : ProfileService {
    override suspend fun getProfile(): ProfileResponse {
        return withContext(Dispatchers.IO) {
            api.getProfile()
        }
    }
}
