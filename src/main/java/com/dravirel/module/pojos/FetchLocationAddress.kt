/*
 * Gson-mapped address entry with mostly nullable parts and required coordinates; formattedAddress
 * is the only field that can be reassigned after parsing.
 */
package com.dravirel.module.pojos

import com.google.gson.annotations.SerializedName

data class FetchLocationAddress(
    @SerializedName("unit") val `unit`: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("country") val country: Country?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("formattedAddress") var formattedAddress: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
