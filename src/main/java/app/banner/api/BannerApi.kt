/*
 * Declares a Retrofit suspend endpoint that fetches one banner's details by id.
 */
package app.banner.api

import com.dravirel.module.pojos.BannerDto
import retrofit2.http.GET
import retrofit2.http.Path

interface BannerApi {

    @GET("bannerDetails/{id}")
    suspend fun getBannerDetails(@Path("id") id: String): BannerDto
}
