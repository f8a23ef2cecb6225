/*
 * Latitude and longitude, both required, for an address lookup request.
 */
package com.dravirel.module.domain.model.request

data class GetAddressParams (
    val lat: Double,
    val lon: Double,
)
