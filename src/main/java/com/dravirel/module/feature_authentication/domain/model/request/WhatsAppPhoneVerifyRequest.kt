/*
 * Holds the request that submits a phone number with the code it received. Every other field
 * defaults to stored preferences or app-wide settings, read each time an instance is built.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

/**
 * Here operationUid is non-null and there is no useWhatsApp flag; a missing stored UID still
 * becomes an empty string.
 */
data class WhatsAppPhoneVerifyRequest(
    val phone: String,
    val code: String,
    val operationUid: String =
        ServicesModel.instance().context
            .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
            .getString(
                PreferencesEnums.OPERATION_UID.key,
                "",
            ) ?: "",
    val appName: String = ServicesModel.instance().appName,
    val locale: String? = ServicesModel.instance().defaultLocale.language,
    val os: String = "android",
)
