/*
 * Mutable holder pairing a coordinate with a label, country and uid.
 */
package com.dravirel.module.pojos

class DefaultLocation(
    var lat: Double,
    var lon: Double,
    var label: String,
    var country: String = "PK",
    var uid: String = ""
)
