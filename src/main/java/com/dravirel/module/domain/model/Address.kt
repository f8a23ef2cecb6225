package com.dravirel.module.domain.model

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

    enum class AddressType { HOME, WORK, OTHER }
}
