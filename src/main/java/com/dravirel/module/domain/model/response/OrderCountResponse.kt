package com.dravirel.module.domain.model.response

/** How many orders a store has for a day (date in epoch milliseconds); [message] is "Valid" or why not. */
data class OrderCountResponse(val date: Long = 0, val ordersCount: Int = 0, val message: String = "")
