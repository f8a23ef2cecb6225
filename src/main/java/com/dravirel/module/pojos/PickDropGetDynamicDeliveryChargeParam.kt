/*
 * Bundles service and product uids, pickup and delivery coordinates and a round-trip flag, all
 * nullable.
 */
package com.dravirel.module.pojos

data class PickDropGetDynamicDeliveryChargeParam(
    val serviceUid: String?,
    val productUid: String?,
    val pickupLat: Double?,
    val pickupLon: Double?,
    val deliveryLat: Double?,
    val deliveryLon: Double?,
    val isRoundTrip: Boolean?
)
