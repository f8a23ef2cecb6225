/*
 * Request parameters for market app configuration, extending LocalLocale.
 */
package com.dravirel.module.pojos.request

import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.ui.model.ServicesModel

/**
 * An omitted appName or appIdentifier is read from ServicesModel each time an instance is built.
 */
data class MarketAppConfigParam(
    val appName: String  = ServicesModel.instance().appName,
    val appIdentifier: String? = ServicesModel.instance().appIdentifier,
    val operationUid: String? = null,
) : LocalLocale()
