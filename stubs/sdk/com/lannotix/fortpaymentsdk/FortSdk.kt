// Stand-in for the Fort payment SDK's entry (the payment gateway is not rebuilt): the device id
// that a payment session is opened for.
package com.lannotix.fortpaymentsdk

import android.content.Context
import android.provider.Settings

object FortSdk {
    @JvmStatic
    fun getDeviceId(context: Context?): String? =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
}
