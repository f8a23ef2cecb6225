package com.dravirel.module.utils

/** Where the business details given at sign-up are saved. */
enum class BusinessInfoKeys(val key: String) {
    NAME("businessName"),
    TYPE("businessIdType"),
    ID("businessId"),
    PHONE("businessPhone"),
    EMAIL("businessEmail")
}
