package bannerdomain

import com.dravirel.module.pojos.BannerDto

/** A banner's details, by its id. */
interface BannerRepository {
    suspend fun getBannerDetails(id: String): BannerDto?
}
