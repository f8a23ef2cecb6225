package com.dravirel.module.utils

/** The courier's two trip products, by sku. */
enum class TripType(val key: String) {
    SINGLE("singletrip"),
    ROUND("roundtrip"),
}
