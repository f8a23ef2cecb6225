/*
 * Holds two Config switches; neither sets value, so both start false.
 */
package com.dravirel.module.pojos.response

data class ContactUsSheet(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var hasWhatsApp: Config = Config("Something")
)
