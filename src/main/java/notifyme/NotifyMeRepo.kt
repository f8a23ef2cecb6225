package notifyme

import com.dravirel.module.domain.model.request.AddToNotifyParam

/** Where the user asks to be told when a product is back in stock, or no longer: the server's count of what changed. */
interface NotifyMeRepo {
    suspend fun addToNotifyProducts(addToNotifyParam: AddToNotifyParam): Number
}
