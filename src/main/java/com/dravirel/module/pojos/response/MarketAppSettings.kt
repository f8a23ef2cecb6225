/*
 * App settings read from a response: name, languages, optional tenant and operation ids, and a
 * config.
 */
package com.dravirel.module.pojos.response

import com.google.gson.annotations.SerializedName

data class MarketAppSettings(
    val id: String,
    var appName: String,
    var languages: List<Language>,
    var idTenant: String?,
    var operationUid: String?,
    @SerializedName("marketPlaceAppAttributes")
    var config: MarketAppConfig,
)
