package com.dravirel.module.pojos

import prefs.PrefsReader

import com.dravirel.module.utils.BusinessInfoKeys

/**
 * Each property re-reads preferences on every access, so nothing is cached here.
 */
object BusinessInfo {

    val businessName : String
        get() = PrefsReader.getString(BusinessInfoKeys.NAME.key)

    val businessIdType : String
        get() = PrefsReader.getString(BusinessInfoKeys.TYPE.key)

    val businessId : String
        get() = PrefsReader.getString(BusinessInfoKeys.ID.key)

    val businessPhone : String
        get() = PrefsReader.getString(BusinessInfoKeys.PHONE.key)

    val businessEmail : String
        get() = PrefsReader.getString(BusinessInfoKeys.EMAIL.key)
}
