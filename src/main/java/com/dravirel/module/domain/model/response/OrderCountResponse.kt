package com.dravirel.module.domain.model.response

/** How many orders a store has for a day (date in epoch milliseconds). */
data class OrderCountResponse(val date: Long = 0, val ordersCount: Int = 0)
