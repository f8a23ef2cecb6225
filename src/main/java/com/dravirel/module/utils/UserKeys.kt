package com.dravirel.module.utils

/** The keys under which the signed-in user's values are saved in the preferences. */
enum class UserKeys(val key: String) {
    PUSH_TOKEN("pushToken"),
    JWT_TOKEN("jwtToken")
}
