/*
 * Groups the address-creation screen's settings as Config values, each with a default so the class
 * can be built with no arguments; the companion holds string keys for address format and address
 * parts.
 */
package com.dravirel.module.domain.model.response

/**
 * Only isPostalCodeMandatory is read-only; the rest are var so callers can replace them after
 * construction, and only useBackendFetchLocationApi may be null.
 */
data class CreateAddressScreen(
    val isPostalCodeMandatory: Config = Config(),
    var useBackendFetchLocationApi: Config? = Config(),
    var addressFormat: Config = Config(
        "Address_Format",
        value = true
    ),
    var getAreaFromGoogleMaps: Config = Config("Something", value = true),
    var showAddressConfirmationPopup: Config = Config("Something", value = true),

    var section: Config = Config("Splash Screen", "First Screen App")

) {
    companion object {
        const val ADDRESS_FORMAT = "ADDRESS_FORMAT"
        const val ADDRESS_FORMAT_SHORT = "SHORT"
        const val ADDRESS_FORMAT_FULL = "FULL"
        const val CUSTOM_SHORT_ADDRESS = "CUSTOM_SHORT_ADDRESS"
        const val REVERSE = "REVERSE_ADDRESS"
        const val USE_ROAD = "ROAD"
        const val USE_AREA = "AREA"
        const val USE_CITY = "CITY"
        const val USE_COUNTRY = "COUNTRY_NAME"
        const val USE_POSTAL_CODE = "POSTAL_CODE"
    }

}
