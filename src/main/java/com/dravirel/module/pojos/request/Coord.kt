/*
 * Holds a latitude and longitude, built from nullable numbers or a "lat,lon" string such as
 * "12.5,7.25", and prints them back in that form.
 */
package com.dravirel.module.pojos.request

class Coord {
    var lat: Double = 34.0
    var lon: Double = 34.0

    constructor()

    constructor(lat: Double?, lon: Double?) {
        lat?.let { this.lat = it }
        lon?.let { this.lon = it }
    }

    constructor(coord: String) {
        this.lat = coord.split(",").first().toDouble()
        this.lon = coord.split(",")[1].toDouble()
    }

    override fun toString(): String {
        return if (isEmpty()) {
            ""
        } else {
            "$lat,$lon"
        }
    }

    /**
     * A coordinate of exactly 0.0 on either axis counts as empty, so toString then returns an
     * empty string.
     */
    fun isEmpty(): Boolean {
        return lat == 0.0 || lon == 0.0
    }
}
