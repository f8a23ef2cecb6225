package com.dravirel.module.pojos.services

/** A promo code to check, with where and from which store the order would come. */
data class PromoCodeParam(
    val lat: Double? = null,
    val lon: Double? = null,
    val promoCode: String? = null,
    val serviceUid: String? = null,
    val hasDelivery: Boolean? = null,
    val includeServiceValidation: Boolean? = null
)
