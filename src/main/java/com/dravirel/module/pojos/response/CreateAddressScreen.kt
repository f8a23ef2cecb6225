/*
 * Holds address-form switches; by default getAreaFromGoogleMaps and showAddressConfirmationPopup
 * start true, while section starts false.
 */
package com.dravirel.module.pojos.response

data class CreateAddressScreen(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var getAreaFromGoogleMaps: Config = Config("Something", value = true),
    var showAddressConfirmationPopup: Config = Config("Something", value = true)
)
