/*
 * Looks up banner details by id through the banner API on the IO dispatcher, and passes a null
 * result straight back to the caller.
 */
package com.dravirel.module.data.banner

import bannerdomain.BannerRepository
import app.banner.api.BannerApi
import com.dravirel.module.pojos.BannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerRepoImpl(
    private val bannerRemote: BannerApi
): BannerRepository {
    override suspend fun getBannerDetails(id: String): BannerDto? {
        return withContext(Dispatchers.IO) { bannerRemote.getBannerDetails(id) }
    }
}
