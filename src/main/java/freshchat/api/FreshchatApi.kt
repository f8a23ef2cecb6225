/*
 * Retrofit interface with one suspending call that POSTs a FreshchatParam body to "freshchat" and
 * returns the parsed ResponseBean.
 */
package freshchat.api

import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface FreshchatApi {

    @POST("freshchat")
    suspend fun postFreshchat(
        @Body user: FreshchatParam
    ): ResponseBean
}
