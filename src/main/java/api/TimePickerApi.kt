/*
 * Declares the two suspending Retrofit calls that the time picker makes.
 */
package api

import com.dravirel.module.domain.model.request.TimePickerRequest
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The time picker's calls: the days a store is full, and its schedule's slots. */
interface TimePickerApi {
    /**
     * All five values go as query parameters of a GET. The response body is read straight into a
     * List<Long>, with no wrapper object.
     */
    @GET("orders/check/dailyLimit")
    suspend fun fetchClosedDays(
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("store") store: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): List<Long>

    /**
     * The store id fills the {id} path segment, and the request goes as the JSON body.
     */
    @POST("store/schedules/{id}")
    suspend fun submitTimePickerRequest(@Path("id") id: String, @Body request: TimePickerRequest): ResponseBean
}
