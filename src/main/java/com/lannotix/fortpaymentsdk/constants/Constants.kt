package com.lannotix.fortpaymentsdk.constants

object Constants {
    object EXTRAS {
        /** A Saudi mobile number, as 05XXXXXXXX or with the country code 966. */
        val SAUDI_NUMBERS_REGEX = Regex("^(\\+966|00966|966|0)?5[0-9]{8}$")
    }
}
