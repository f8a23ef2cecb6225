@file:JvmName("PhoneVerifyResponseKt")

package com.dravirel.module.feature_authentication.domain.model.response

import b9.a_2
import com.dravirel.module.utils.UserKeys
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import wh.e_2

/**
 * Builds the response from this user, without forcing a token refresh.
 */
fun FirebaseUser.toPhoneVerifyResponse(): PhoneVerifyResponse {

    val idToken =
        FirebaseAuth.getInstance(this.P1())
            .G(this, false)
            .p()

    val pushToken = a_2.a.c(UserKeys.PUSH_TOKEN.key)

    val firebaseApp = e_2.d()
    firebaseApp.a()

    return PhoneVerifyResponse(
        email = this.email,
        userUid = this.uid,
        idToken = idToken.a,
        pushToken = pushToken,
        displayName = this.displayName,
        providerId =
            if (this.providerData.size > 1) {
                // Index 1 is read only when at least two entries exist, so the index cannot go out
                // of range.
                this.providerData[1].providerId
            } else {
                // With zero or one providerData entry, the user's own providerId is used.
                this.providerId
            },
        pushTokenProjectId = firebaseApp.c.g,
        phone = this.phoneNumber,
    )
}
