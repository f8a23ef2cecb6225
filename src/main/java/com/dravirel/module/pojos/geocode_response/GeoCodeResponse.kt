package com.dravirel.module.pojos.geocode_response

import com.google.gson.annotations.SerializedName

/** A Geocoding reply: its results, each with the address parts of the point. */
class GeoCodeResponse(@SerializedName("results") val results: List<Result>?) {
    class Result(
        @SerializedName("address_components") val addressComponents: List<AddressComponent>?,
        @SerializedName("formatted_address") val formattedAddress: String?
    )

    class AddressComponent(
        @SerializedName("long_name") val longName: String?,
        @SerializedName("types") val types: List<String>?
    )
}
