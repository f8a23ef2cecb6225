/*
 * One onboarding screen's text and images. When unset, sortOrder is Int.MAX_VALUE, so it is never
 * below an explicit order.
 */
package com.dravirel.module.pojos.response

data class OnBoarding(
    var id: String,
    var tenantUid: String,
    var operationUid: String,
    var title: String,
    var description: String?,
    var backgroundImageUrl: String?,
    var iconImageUrl: String?,
    var sortOrder: Int? = Int.MAX_VALUE
)
