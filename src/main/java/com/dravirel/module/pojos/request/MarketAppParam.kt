/*
 * Request parameters; appName and appIdentifier default to values read from the ServicesModel
 * singleton each time an instance is created.
 */
package com.dravirel.module.pojos.request

import com.dravirel.module.ui.model.ServicesModel

data class MarketAppParam(
    val locality: Locality? = Locality(),
    val appName: String = ServicesModel.instance().appName,
    val appIdentifier: String? = ServicesModel.instance().appIdentifier,
    val isLazy: Boolean? = false,
    val storeId: String? = null
)
