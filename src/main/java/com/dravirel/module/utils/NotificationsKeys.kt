package com.dravirel.module.utils

/** The fields of a push message's data that the app reads. */
enum class NotificationsKeys(val key: String) {
    TITLE("title"),
    MESSAGE("message"),
    AMOUNT("amount")
}
