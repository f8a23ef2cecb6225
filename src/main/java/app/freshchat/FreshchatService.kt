package app.freshchat

import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean

interface FreshchatService {
    /**
     * Sends the chat's restore id to the server.
     */
    suspend fun freshchatOnboarding(param: FreshchatParam): ResponseBean
}
