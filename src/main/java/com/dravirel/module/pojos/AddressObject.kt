package com.dravirel.module.pojos

/** One of the user's saved addresses, as the server keeps it. */
class AddressObject {
    var locality: String? = null
    var street: String? = null
    var building: String? = null
    var unit: String? = null
    var code: String? = null
    var city: String? = null
    var countryIso: String? = null
    var notes: String? = null
    var lat = 0.0
    var lon = 0.0
}
