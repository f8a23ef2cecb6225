package com.lannotix.fortpaymentsdk.utils

import android.content.Intent

object CommonServiceUtil {
    /** The gateway's address the screen was started for. */
    fun getEnvironment(intent: Intent): String = intent.getStringExtra("environment").orEmpty()
}
