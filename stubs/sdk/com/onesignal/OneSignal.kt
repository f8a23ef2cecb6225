// Stand-in for the OneSignal push SDK (4.6.3 needs artifacts the registry does not serve): keeps
// what the app sets.
package com.onesignal

import android.content.Context

object OneSignal {
    var appId: String? = null
        private set
    var requiresUserPrivacyConsent = true
        private set

    @JvmStatic
    fun initWithContext(context: Context) {}

    @JvmStatic
    fun setAppId(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun setRequiresUserPrivacyConsent(required: Boolean) {
        requiresUserPrivacyConsent = required
    }
}
