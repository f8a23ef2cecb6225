/*
 * Describes an app with its languages, tenant and operation ids, and config, which Gson reads from
 * marketPlaceAppAttributes; resLanguages drops any language whose isActive is not exactly true.
 */
package com.dravirel.module.domain.model.response

import com.google.gson.annotations.SerializedName

data class MarketAppSettings(
    val id: String,
    var appName: String,
    var languages: List<Language>,
    var tenantUid: String?,
    var operationUid: String?,
    @field:SerializedName(value = "marketPlaceAppAttributes")
    var config: MarketAppConfig){

    // Values of the active languages, default ones first
    val resLanguages
        get() = languages
            .filter { x-> x.isActive==true }
            .sortedByDescending { x-> x.default }
            .map { x-> x.value }
            .toList()
}
