package com.dravirel.module.utils

/** The keys under which the signed-in user's values are saved in the preferences. */
enum class UserKeys(val key: String) {
    PUSH_TOKEN("pushToken"),
    JWT_TOKEN("jwtToken"),
    UID("uid"),
    NAME("name"),
    EMAIL("email"),
    PHONE("phone"),
    GENDER("gender"),
    BIRTHDATE("birthdate"),
    AUTH_PROVIDER("authProvider"),
    BILLING_ADDRESS("billingAddress"),
    LOGIN("login")
}
