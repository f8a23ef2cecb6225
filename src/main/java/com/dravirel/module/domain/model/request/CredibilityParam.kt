/*
 * Gathers device and app details for a request: the stored push token, the Firebase project id,
 * the app version code, an os tag and the operation uid saved in the private dravirel_preferences
 * file, on top of LocalLocale.
 */
package com.dravirel.module.domain.model.request

import android.content.Context
import preferences.AppPreferences
import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.firebase.FirebaseApp

/**
 * Defaults are evaluated on each construction, so FirebaseApp must already be initialised before
 * they are used.
 */
data class CredibilityParam(
    val pushToken: String = AppPreferences.getString(UserKeys.PUSH_TOKEN.key),
    val pushTokenProjectId: String? = FirebaseApp.getInstance().options.projectId,
    val appVersionCode: Int = Utilities.getAppVersionCode(),
    val os: String = "android",
    // Operation uid stored in the app preferences, empty when missing
    val operationUid: String = ServicesModel.instance().context
        .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        .getString(PreferencesEnums.OPERATION_UID.key, "") ?: ""
) : LocalLocale()
