package com.dravirel.module.utils

/** The fields of a push message's data that say what it is about: its type, its target and a Branch link. */
enum class NotificationBundleKeys(val key: String) {
    TYPE("type"),
    DATA("data"),
    BRANCH("branch")
}
