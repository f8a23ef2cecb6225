/*
 * Exposes the stored business details read-only; each property re-reads AppPreferences under its
 * BusinessInfoKeys key on every access, so it returns whatever was last saved.
 */
package com.dravirel.module.pojos

import preferences.AppPreferences

import com.dravirel.module.utils.BusinessInfoKeys

object BusinessInfo {

    val businessName : String
        get() = AppPreferences.getString(BusinessInfoKeys.NAME.key)

    val businessIdType : String
        get() = AppPreferences.getString(BusinessInfoKeys.TYPE.key)

    val businessId : String
        get() = AppPreferences.getString(BusinessInfoKeys.ID.key)

    val businessPhone : String
        get() = AppPreferences.getString(BusinessInfoKeys.PHONE.key)

    val businessEmail : String
        get() = AppPreferences.getString(BusinessInfoKeys.EMAIL.key)
}
