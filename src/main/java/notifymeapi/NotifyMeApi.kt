/*
 * A Retrofit endpoint that posts the notify-me request as its body; the server's answer is read as
 * a plain number.
 */
package notifymeapi

import com.dravirel.module.domain.model.request.AddToNotifyParam
import retrofit2.http.Body
import retrofit2.http.POST

interface NotifyMeApi {
    @POST("addToNotifyProducts")
    suspend fun addToNotifyProducts(@Body addToNotifyParam: AddToNotifyParam): Number
}
