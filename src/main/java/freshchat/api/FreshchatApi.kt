package freshchat.api

import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean
import dz.a_2
import dz.o_2

interface FreshchatApi {

    @o_2("freshchat")
    suspend fun postFreshchat(
        @a_2 user: FreshchatParam
    ): ResponseBean
}
