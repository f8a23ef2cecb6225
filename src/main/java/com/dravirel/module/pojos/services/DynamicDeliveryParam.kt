/*
 * Carries nullable pickup and delivery coordinates plus a round-trip flag.
 */
package com.dravirel.module.pojos.services

data class DynamicDeliveryParam(
    val pickupLat: Double?,
    val pickupLon: Double?,
    val deliveryLat: Double?,
    val deliveryLon: Double?,
    val isRoundTrip: Boolean?
)
