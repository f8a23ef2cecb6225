package com.dravirel.module.utils

/** The kinds of push message, as the server names them in their "type" (orders and cashback by the codes of NotficationTypes). */
enum class NotificationTypes(val key: String) {
    ORDERS("20"),
    PRODUCT_IN_STOCK("PRODUCT_IN_STOCK"),
    CASHBACK("21"),
    VERIFIED_USER("VERIFIED_USER"),
    UNVERIFIED_USER("UNVERIFIED_USER")
}
