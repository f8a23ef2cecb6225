/*
 * Onboarding request keyed by app name, with optional app identifier and operation uid; locale
 * defaults to the default locale's language.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.ui.model.ServicesModel

data class GetOnBoardingParam(
    val appName: String,
    val appIdentifier: String? = null,
    val operationUid: String? = null,
    val locale: String = ServicesModel.instance().defaultLocale.language
)
