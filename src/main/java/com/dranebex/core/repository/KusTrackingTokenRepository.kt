package com.dranebex.core.repository

import android.content.Context

/** The customer the chat server knows this device as, whether verified, by email or the app's own id. */
data class KusTrackingToken(val id: String, val verified: Boolean, val externalId: String?, val email: String?)

/** Keeps the customer's tracking token between starts. */
class KusTrackingTokenRepository internal constructor(context: Context) {
    private val preferences = context.getSharedPreferences("dranebex_tracking", Context.MODE_PRIVATE)

    fun getToken(): KusTrackingToken? = preferences.getString("id", null)?.let {
        KusTrackingToken(it, preferences.getBoolean("verified", false), preferences.getString("externalId", null), preferences.getString("email", null))
    }

    fun saveToken(token: KusTrackingToken) {
        preferences.edit().putString("id", token.id).putBoolean("verified", token.verified)
            .putString("externalId", token.externalId).putString("email", token.email).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
