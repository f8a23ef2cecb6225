/*
 * Bundles a code, phone and project id, with operation and tenant identifiers defaulting to stored
 * settings and provisionUser defaulting to true.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

public data class PhoneVerifyRequest(
    val code: String,
    val phone: String,
    val projectId: String,
    // Defaults are read from the app's shared preferences
    val operationUid: String = ServicesModel.context
        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.OPERATION_UID.key, "") ?: "",
    val tenantUid: String? = ServicesModel.context
        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.TENANT_UID.key, "") ?: "",
    val provisionUser: Boolean = true,
)
