/*
 * Turns a Firebase user into a PhoneVerifyResponse. It merges the user's own fields with the push
 * token stored in app preferences and the project ID of the default Firebase app.
 */
@file:JvmName("PhoneVerifyResponseKt")

package com.dravirel.module.feature_authentication.domain.model.response

import com.dravirel.module.utils.UserKeys
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser
import preferences.AppPreferences

fun FirebaseUser.toPhoneVerifyResponse(): PhoneVerifyResponse {

    // A token still being refreshed is not waited for here, on the main thread: none is sent.
    val idTokenTask = this.getIdToken(false)
    // A task that is already complete can come from the cached token, which is then sent as is.
    val idToken = if (idTokenTask.isComplete) idTokenTask.result.token else null

    val pushToken = AppPreferences.getString(UserKeys.PUSH_TOKEN.key)

    // The default app's options supply pushTokenProjectId.
    val firebaseApp = FirebaseApp.getInstance()

    return PhoneVerifyResponse(
        email = this.email,
        userUid = this.uid,
        idToken = idToken,
        pushToken = pushToken,
        displayName = this.displayName,
        providerId =
            if (this.providerData.size > 1) {
                // If providerData has two or more entries, the second entry's ID is used; for
                // example [firebase, phone] gives "phone".
                this.providerData[1].providerId
            } else {
                // With one entry or none, the user's own providerId is used.
                this.providerId
            },
        pushTokenProjectId = firebaseApp.options.projectId,
        phone = this.phoneNumber,
    )
}
