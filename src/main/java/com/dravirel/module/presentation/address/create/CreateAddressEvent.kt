/*
 * Sealed set of requests for the address-creation flow, covering reverse geocoding a LatLng, place
 * search and lookup, reset and saving, so a when over it can be exhaustive.
 */
package com.dravirel.module.presentation.address.create

import com.dravirel.module.domain.model.request.AddressSaveParam
import com.google.android.gms.maps.model.LatLng

sealed class CreateAddressEvent {

    /**
     * A plain object, since reset carries no data.
     */
    object ResetEvent : CreateAddressEvent()

    data class GeoCodeLocationWithApi(val latLng: LatLng) : CreateAddressEvent()

    data class FetchLocation(val latLng: LatLng, val addressFormat: AddressFormat) :
        CreateAddressEvent()

    data class AndroidGeoCodeLocation(val latLng: LatLng) : CreateAddressEvent()

    data class FindAutocompletePredictions(val search: String) : CreateAddressEvent()

    data class FetchPlace(val placeId: String) : CreateAddressEvent()

    data class SaveAddress(val address: AddressSaveParam) : CreateAddressEvent()

    /**
     * Chooses between a SHORT and a FULL result when FetchLocation is handled.
     */
    enum class AddressFormat { SHORT, FULL }

}
