package com.dravirel.module.pojos

/** The server's price for a courier trip; message is "Valid" when the trip can be made. */
data class DeliveryChargeResponseBean(
    val message: String? = null,
    val description: String? = null,
    val deliveryPrice: Double? = null,
    val distance: Double? = null,
    val distanceLabel: String? = null,
    val durationLabel: String? = null,
    val surge: String? = null,
)
