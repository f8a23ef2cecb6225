/*
 * Carries the values for an activation request; only os, locale, appName and authUid are required,
 * and authProvider alone defaults to null.
 */
package com.dravirel.module.feature_authentication.domain.model.request

public data class ActivateAuthRequest(
    val os: String,
    val e164: String?,
    val email: String?,
    val locale: String,
    val appName: String,
    val authUid: String,
    val idToken: String?,
    val fullName: String?,
    val pushToken: String?,
    val appIdentifier: String?,
    val pushTokenProjectId: String?,
    val authProvider: String? = null
)
