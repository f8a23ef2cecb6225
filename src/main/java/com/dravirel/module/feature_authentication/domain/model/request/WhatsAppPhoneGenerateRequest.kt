/*
 * Holds the request that asks for a WhatsApp verification code for a phone number. Only the phone
 * must be given: the other fields default to stored preferences and app-wide settings, read afresh
 * each time an instance is built.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

/**
 * operationUid is typed nullable, but its default is never null: a missing preference key gives an
 * empty string.
 */
data class WhatsAppPhoneGenerateRequest(
    val phone: String,
    val operationUid: String? =
        ServicesModel.instance().context
            .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
            .getString(
                PreferencesEnums.OPERATION_UID.key,
                "",
            ) ?: "",
    val appName: String = ServicesModel.instance().appName,
    val locale: String? = ServicesModel.instance().defaultLocale.language,
    val os: String = "android",
    val useWhatsApp: Boolean = true,
)
