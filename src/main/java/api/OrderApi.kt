/*
 * Declares the Retrofit service for order ratings: a suspending POST sends a rating body, and a
 * suspending GET fetches feedback for the uid placed in the path.
 */
package api

import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {

    @POST("rateOrder")
    suspend fun rateOrder(@Body param: RateOrderParam): ResponseBean

    @GET("getOrderFeedback/{uid}")
    suspend fun getOrderFeedback(@Path("uid") uid: String): FeedbackDto

}
