package com.dravirel.module.utils

/** The kinds of push message, as the server names them in their "type". */
enum class NotificationTypes(val key: String) {
    ORDERS("ORDERS"),
    PRODUCT_IN_STOCK("PRODUCT_IN_STOCK"),
    CASHBACK("CASHBACK"),
    VERIFIED_USER("VERIFIED_USER"),
    UNVERIFIED_USER("UNVERIFIED_USER")
}
