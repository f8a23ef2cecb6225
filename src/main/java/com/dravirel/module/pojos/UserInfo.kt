package com.dravirel.module.pojos

import android.content.Context

import preferences.AppPreferences

import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R

/**
 * Each getter reads storage on every access; nothing is cached here.
 */
object UserInfo {

    val uid: String
        get() = AppPreferences.getString(UserKeys.UID.key)


    /** Whether a session token is held. */
    val isAuthenticated: Boolean
        get() = jwtToken.isNotEmpty()

    val email: String
        get() = AppPreferences.getString(UserKeys.EMAIL.key)


    val name: String
        get() = AppPreferences.getString(UserKeys.NAME.key)


    val jwtToken: String
        get() = AppPreferences.getString(UserKeys.JWT_TOKEN.key)


    val pushToken: String
        get() = AppPreferences.getString(UserKeys.PUSH_TOKEN.key)


    val phone: String
        get() = AppPreferences.getString(UserKeys.PHONE.key)


    val language: String
        get() {
            val context = ServicesModel.instance().appContext
            // Reads the "dravirel_preferences_version" file directly, not through PrefsReader; a
            // missing value yields an empty string.
            val sharedPreferences = context.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)

            return sharedPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""
        }

    val authProvider: String
        get() = AppPreferences.getString(UserKeys.AUTH_PROVIDER.key)

    val billingAddress: String
        get() = AppPreferences.getString(UserKeys.BILLING_ADDRESS.key)

    // Email is only required when the app's resources mark it as mandatory
    val isValid: Boolean
        get() = !name.isBlank() && (!email.isBlank() || !ServicesModel.instance().appContext.resources.getBoolean(R.bool.isEmailManadtoryOnUserInfo)) && !phone.isBlank()

    val doubleOptIn: Boolean
        get() {
            val context = ServicesModel.instance().appContext
            // Uses the "dravirel_preferences" file and returns false when the flag was never
            // stored.
            val sharedPreferences = context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)

            return sharedPreferences.getBoolean(PreferencesEnums.DOUBLE_OPT_IN.key, false)
        }
}
