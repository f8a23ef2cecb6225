/*
 * Holds the signed-in user's identity and tokens returned once a phone number is verified.
 */
package com.dravirel.module.feature_authentication.domain.model.response

import com.dravirel.module.pojos.ResponseBean
import com.google.gson.annotations.SerializedName

/**
 * providerId is the only field with a default, null.
 */
data class PhoneVerifyResponse(
    val email: String?,
    val userUid: String,
    val idToken: String?,
    val pushToken: String,
    val displayName: String?,
    val providerId: String? = null,
    val pushTokenProjectId: String?,
    @SerializedName("phone") val phone: String?,
) : ResponseBean()
