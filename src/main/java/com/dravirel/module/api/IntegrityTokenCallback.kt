/*
 * Implements three callback interfaces in one class, and the meaning of its two captured fields
 * depends on which callback is invoked. As a Play Integrity success listener, it stores the
 * received token provider in a shared Ref. It then hashes the app identifier with SHA-256 into
 * lowercase hex and requests a standard integrity token bound to that hash, reporting the result
 * to AuthActivity listeners. As a Volley listener, it passes a ProfileResponse to
 * Api.onProfileLoaded. As a q_2.a_2, it forwards a database to q_2.d.
 */
package com.dravirel.module.api

import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.FragmentActivity
import com.android.volley.Response
import com.dravirel.module.domain.model.response.ProfileResponse
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import ic.m_2
import integrity.IntegrityTokenSuccessListener
import listeners.ActivityFailureListener
import pc.q_2
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

/**
 * Shared callback holding two captured values; which ones depends on the role it is used in.
 */
class IntegrityTokenCallback(
    @JvmField val tokenRef: Any?,
    @JvmField val activity: Any?,
) : OnSuccessListener<Any?>, Response.Listener<Any?>, q_2.a_2<Any?, Any?> {
    override fun onSuccess(integrityTokenResponse: Any?) {
        val authActivity = activity as AuthActivity
        val tokenProvider = integrityTokenResponse as StandardIntegrityTokenProvider?
        (tokenRef as Ref.ObjectRef<StandardIntegrityTokenProvider?>).element = tokenProvider
        if (tokenProvider != null) {
            val service: ServicesModel =
                ServicesModel.instance()
            val bytes: ByteArray =
                service.appIdentifier
                    .toString().toByteArray(Charsets.UTF_8)
            val digest: ByteArray =
                MessageDigest.getInstance("SHA-256")
                    .digest(bytes)
            val hexString: StringBuilder = StringBuilder()
            for (value: Byte in digest) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 becomes "ff"
                // rather than "ffffffff".
                val hex = Integer.toHexString(0xff and value.toInt())
                // A single hex digit is zero-padded, for example 0x0a gives "0a", so a 32-byte
                // digest always yields 64 characters.
                if (hex.length == 1) hexString.append('0')
                hexString.append(hex)
            }
            tokenProvider.request(
                StandardIntegrityTokenRequest.builder()
                    .setRequestHash(hexString.toString())
                    .build()
            ).addOnSuccessListener(IntegrityTokenSuccessListener(authActivity)).addOnFailureListener(
                ActivityFailureListener(authActivity, 1)
            )
        }
    }

    override fun onResponse(r: Any?) {
        val response: ProfileResponse =
            r as ProfileResponse
        // In this role, tokenRef holds the activity and the activity field holds the completion
        // lambda; a class built for another role fails these casts with ClassCastException.
        Api.onProfileLoaded(tokenRef as FragmentActivity, (activity as () -> Unit), response)
    }

    override fun apply(database: Any?): Any? {
        return q_2.d(tokenRef as q_2, activity as m_2, database as SQLiteDatabase)
    }
}
