/*
 * Holds a reply carrying a message, description, optional app data and a last-updated value.
 */
package com.dravirel.module.domain.model.response

data class MarketAppSettingResponse(
    @JvmField var message: String? = null,
    var description: String? = null,
    var data: MarketAppData? = null,
    var lastUpdated: Long? = null,
)
