package com.dravirel.module.domain.model

import android.content.Context
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.Country
import com.ixvadex.barista.R

/** A place the user names for delivery: its position and the parts of its address. */
class Address(var lat: Double = 0.0, var lon: Double = 0.0) {
    var addressType: AddressType? = null
    var locality: String? = null
    var street: String? = null
    var building: String? = null
    var unit: String? = null
    var postalCode: String? = null
    var notes: String? = null
    var dravirelCode: String? = null
    var code: String? = null
    var city: String? = null
    var country: Country? = null
    var formattedAddress: String? = null

    /** The parts the platform geocoder found at a point. */
    constructor(address: android.location.Address, lat: Double, lon: Double) : this(lat, lon) {
        locality = address.subLocality ?: address.locality
        street = address.thoroughfare
        building = address.subThoroughfare
        city = address.locality
        postalCode = address.postalCode
    }

    /** A saved address, to send again as edited. */
    constructor(address: AddressObject) : this(address.lat, address.lon) {
        addressType = address.addressType
        locality = address.locality
        street = address.street
        building = address.building
        unit = address.unit
        postalCode = address.postalCode
        notes = address.notes
        code = address.code
        city = address.city
    }

    /** The message to show when the address can't be saved, or null when it can. */
    fun validate(context: Context): String? =
        if (locality.isNullOrBlank()) context.getString(R.string.area_is_required) else null

    enum class AddressType { HOME, WORK, OTHER }
}
