/*
 * Holds one OrderDetailsState for the whole process: setOrderDetails replaces it, and
 * getOrderDetails returns null until it is first set.
 */
package com.dravirel.module.ui.model

import app.order.details.OrderDetailsState

object DataManager
{

    private  var orderDetailsDataState: OrderDetailsState? = null

    fun getOrderDetails(): OrderDetailsState? = orderDetailsDataState

    fun setOrderDetails(orderDetailsDataState: OrderDetailsState) {
        this.orderDetailsDataState = orderDetailsDataState
    }

}
