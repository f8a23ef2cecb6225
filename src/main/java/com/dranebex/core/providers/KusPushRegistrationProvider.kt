package com.dranebex.core.providers

import android.content.Context

/** The device's registration for the chat's push messages, which go through the app's own FCM service. */
class KusPushRegistrationProvider internal constructor(private val context: Context)
