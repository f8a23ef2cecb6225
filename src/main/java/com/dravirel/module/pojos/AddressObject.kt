package com.dravirel.module.pojos

import android.content.Context
import android.location.Location
import com.dravirel.module.domain.model.Address
import com.dravirel.module.ui.model.ListItem

/** One of the user's saved addresses, as the server keeps it. */
class AddressObject() : ListItem() {
    var uid: String? = null
    @JvmField
    var locality: String? = null
    var street: String? = null
    var building: String? = null
    @JvmField
    var unit: String? = null
    var code: String? = null
    var addressType: Address.AddressType? = null
    var city: String? = null
    var countryIso: String? = null
    @JvmField
    var notes: String? = null
    var addressDetails: String? = null
    var postalCode: String? = null

    /** The user's own name for an address of type OTHER. */
    var otherTypeAddress: String? = null
    var lat = 0.0
    var lon = 0.0

    /** One of the market's default areas, picked on home, rather than a saved address. */
    var isDefaultLocation = false

    /** The address the server saved. */
    constructor(address: Address) : this() {
        code = address.code
        addressType = address.addressType
        locality = address.locality
        street = address.street
        building = address.building
        unit = address.unit
        city = address.city
        notes = address.notes
        lat = address.lat
        lon = address.lon
        postalCode = address.postalCode
    }

    /** A copy to edit, leaving this one as it was. */
    fun clone() = AddressObject().also { it.update(this) }

    /** Takes every part of [other], as the server saved it. */
    fun update(other: AddressObject) {
        uid = other.uid; code = other.code; addressType = other.addressType; addressDetails = other.addressDetails
        locality = other.locality; street = other.street; building = other.building; unit = other.unit
        city = other.city; countryIso = other.countryIso; notes = other.notes; postalCode = other.postalCode
        otherTypeAddress = other.otherTypeAddress; lat = other.lat; lon = other.lon
    }

    /** The message to show when the address can't be saved, or null when it can. */
    fun validate(context: Context) = Address(this).validate(context)

    val location: Location
        get() = Location("").apply { latitude = lat; longitude = lon }

    /** A pinned address has a position. */
    fun isValidAddress() = lat != 0.0 || lon != 0.0

    override fun getIdentifier(): String = uid ?: ""

    override fun getItemLabel(): String = addressDetails ?: locality ?: ""

    /** Where it is: building, street, area and city, as far as they are known. */
    override fun getItemDescription(): String = listOfNotNull(building, street, locality, city).joinToString(", ")
}
