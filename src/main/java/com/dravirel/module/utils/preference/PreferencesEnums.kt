/*
 * Gives each constant a fixed string key, so callers can pass a typed constant instead of a raw
 * string. Several constant names differ from their key strings (ONBOARDING uses "onboarded"), so
 * the key string is what counts.
 */
package com.dravirel.module.utils.preference

/**
 * Keys mix camelCase and snake_case and must be copied exactly as written. Two constants with
 * equal key strings would refer to the same key.
 */
enum class PreferencesEnums(val key: String) {
    LOCALURL("localUrl"),
    LOCAL("isLocalUrl"),
    SAVED_LANGUAGE("my_language"),
    SAVED_COUNTRY("my_country"),
    ONBOARDING("onboarded"),
    PLAY_STORE("playStoreOpened"),
    IS_FIRST_OPENED("isFirstOpened"),
    IS_FIRST_OPERATIONS("isFirstOperations"),
    OPERATION_UID("operationUid"),
    TENANT_UID("tenantUid"),
    OPERATION_FLAG("operationFlag"),
    OPERATION_NAME("operationName"),
    IS_OPERATIONS("isMultipleOperations"),
    CURRENT_ADDRESS("currentAddress"),
    SELECTED_LANGUAGE("languageSelected"),
    RELOAD_SERVICES("reloadServices"),
    CONTINUE_FINISH("continueFinish"),
    RETURN_TO_MAIN_VIEW("returnToMainView"),
    IS_RESET("isReset"),
    PROMO_CODE("promoCode"),
    DOUBLE_OPT_IN("doubleOptIn"),
    ANONYMOUS_ID("anonymousId"),
    FRESH_CHAT_POPUP("isFreshChatPopupAlreadyShown"),
    EMAIL_LINK_SIGNUP("email_of_sign_in_with_link"),
    PROFILE_PREFERENCES("profile_prefrences_are_intilized_or_not"),
    BANNER_ID_PREFERENCES("bannerId")
}
