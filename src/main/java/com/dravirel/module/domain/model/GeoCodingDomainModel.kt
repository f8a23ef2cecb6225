package com.dravirel.module.domain.model

import com.google.android.gms.maps.model.LatLng

/** The address parts Google's Geocoding gave for a point, and the address line made of them. */
data class GeoCodingDomainModel(
    val location: LatLng?,
    val building: String?,
    val subLocality: String?,
    val street: String?,
    val locality: String?,
    val areaName: String?,
    val country: String?,
    val postalCode: String?,
    var address: String? = null,
) {
    val unit: String? = null
    val notes: String? = null
}
