/*
 * Gives each preference setting its string key; constant names differ from keys, so LOCAL maps to
 * isLocalUrl.
 */
package com.dravirel.module.utils

enum class PreferencesEnums(val key: String) {

    LOCALURL("localUrl"),
    LOCAL("isLocalUrl"),
    SAVED_LANGUAGE("my_language"),
    OPERATION_UID("operationUid"),
    ONBOARDING("onboarded"),
    IS_OPERATIONS("isMultipleOperations"),
    IS_FIRST_OPENED("isFirstOpened"),
    IS_FIRST_OPERATIONS("isFirstOperations")
}
