package com.dravirel.module.utils

/** The servers the settings can switch between, by number. */
enum class EnvironmentType(val value: Int) {
    PROD(0),
    STAGING(1),
    DEV(2)
}
