package app.api

import com.dravirel.module.pojos.services.PurchaseOrderObject

import dz.o_2

interface OrderApi {
    /**
     * Suspend function, so it must be called from a coroutine or another suspend function.
     */
    @o_2("getOrderHistory")
    suspend fun getOrderHistory(): List<PurchaseOrderObject>
}
