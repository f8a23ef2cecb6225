// Stand-in for the OneSignal push SDK (4.6.3 needs artifacts the registry does not serve): keeps
// what the app sets.
package com.onesignal

import android.content.Context
import android.util.Log
import org.json.JSONObject

object OneSignal {
    enum class LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    class ExternalIdError(val message: String)

    interface OSExternalUserIdUpdateCompletionHandler {
        fun onSuccess(results: JSONObject)
        fun onFailure(error: ExternalIdError)
    }

    var appId: String? = null
        private set
    var externalUserId: String? = null
        private set
    var language: String? = null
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

    /** Names this device's user; the answer says push took it, as OneSignal's does. */
    @JvmStatic
    fun setExternalUserId(id: String, authHash: String?, handler: OSExternalUserIdUpdateCompletionHandler?) {
        externalUserId = id
        handler?.onSuccess(JSONObject().put("push", JSONObject().put("success", true)))
    }

    @JvmStatic
    fun setLanguage(language: String, handler: Any?) {
        this.language = language
    }

    @JvmStatic
    fun onesignalLog(level: LOG_LEVEL, message: String) {
        Log.println(if (level <= LOG_LEVEL.ERROR) Log.ERROR else Log.VERBOSE, "OneSignal", message)
    }
}
