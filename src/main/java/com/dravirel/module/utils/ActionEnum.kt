package com.dravirel.module.utils

/** The app's own broadcast action and the actions a push hands the main screen in "actionType". */
enum class ActionEnum(val key: String) {
    ACTION_UPDATE("com.dravirel.module.ACTION_UPDATE"),
    ACTION_PRODUCT_IN_STOCK("ACTION_PRODUCT_IN_STOCK"),
    ACTION_UPDATE_ORDER("ACTION_UPDATE_ORDER"),
    ACTION_VIEW_ORDER("ACTION_VIEW_ORDER"),
    ACTION_UPDATE_WALLET("ACTION_UPDATE_WALLET"),
    ACTION_SHOW_VERIFIED_USER_DIALOG("ACTION_SHOW_VERIFIED_USER_DIALOG"),
    ACTION_SHOW_UNVERIFIED_USER_DIALOG("ACTION_SHOW_UNVERIFIED_USER_DIALOG")
}
