// Stand-in for the Google Places SDK's models (maps and location are not rebuilt here): only the
// members the app calls.
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class Place(val id: String?, val latLng: LatLng?) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS, TYPES, ADDRESS_COMPONENTS, BUSINESS_STATUS }
}

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) {
    companion object {
        @JvmStatic
        fun newInstance(southwest: LatLng, northeast: LatLng) = RectangularBounds(southwest, northeast)
    }
}

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    /**
     * Ignores the style and gives plain text, where the real SDK applies it to the parts matching
     * the query.
     */
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText

    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondaryText
}
