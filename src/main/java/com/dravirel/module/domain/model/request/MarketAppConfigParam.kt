/*
 * Request payload carrying the app name, identifier and an optional operation uid, extending
 * LocalLocale.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.ui.model.ServicesModel

/**
 * Omitted name and identifier are read from ServicesModel.instance() at each construction.
 */
data class MarketAppConfigParam(
    val appName: String = ServicesModel.instance().appName,
    val appIdentifier: String? = ServicesModel.instance().appIdentifier,
    val operationUid: String? = null
) : LocalLocale()
