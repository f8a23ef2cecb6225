/*
 * Sends an add-to-notify request to the injected NotifyMeApi on the IO dispatcher and returns the
 * API's Number result unchanged.
 */
package com.dravirel.module.data.noitfy_me

import notifymeapi.NotifyMeApi
import com.dravirel.module.domain.model.request.AddToNotifyParam
import notifyme.NotifyMeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotifyMeRepoImpl (
    private val notifyMeApi : NotifyMeApi
): NotifyMeRepo {
    override suspend fun addToNotifyProducts(addToNotifyParam: AddToNotifyParam): Number {
        return withContext(Dispatchers.IO) {
            // The param object goes to the API as given, with no checks here.
            notifyMeApi.addToNotifyProducts(addToNotifyParam)
        }
    }

}
