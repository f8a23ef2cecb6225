/*
 * Onboarding request parameters; only appName must be supplied.
 */
package com.dravirel.module.pojos.request

import com.dravirel.module.ui.model.ServicesModel

/**
 * An omitted locale is read from ServicesModel's default language each time an instance is built.
 */
data class GetOnBoardingParam(
    val appName: String,
    val appIdentifier: String? = null,
    val operationUid: String? = null,
    val locale: String = ServicesModel.instance().defaultLocale.language
)
