/*
 * Address deletion request by code; os defaults to android and locale to the default locale's
 * language at construction.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.ui.model.ServicesModel

data class AddressDeleteParam(
    var appName: String,
    var code: String,
    val os: String = "android",

    var locale: String? = ServicesModel.instance().defaultLocale.language
)
