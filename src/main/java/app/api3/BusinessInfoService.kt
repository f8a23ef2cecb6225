/*
 * Retrofit interface that fetches a business information response for a uid using a suspending
 * GET.
 */
package app.api3

import com.dravirel.module.pojos.OnBusinessInformationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface BusinessInfoService{
    @GET("businessInfo/{uid}")
    suspend fun getBusinessInfo(@Path("uid") uid:String): OnBusinessInformationResponse
}
