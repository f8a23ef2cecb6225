/*
 * Holds the contact-us sheet's section Config plus a hasWhatsApp toggle whose value starts false.
 */
package com.dravirel.module.domain.model.response

data class ContactUsSheet(
    var section: Config = Config(
        label = "Splash Screen", description = "First Screen App"
    ),
    var hasWhatsApp: Config = Config(label = "Something")
)
