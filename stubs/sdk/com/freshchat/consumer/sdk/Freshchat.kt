// Stand-in for the Freshchat chat SDK (not served by the registry): one instance that keeps what
// the app gives it (its configuration, the user, the push token, the web-view listener, its pushes). No chat
// service is reached.
package com.freshchat.consumer.sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/** The app's Freshchat account. */
class FreshchatConfig(val appId: String, val appKey: String) {
    var domain: String? = null
}

/** Loads the pictures of the chat's messages. */
interface FreshchatImageLoader

/** The person chatting, as the app names them. */
class FreshchatUser {
    var firstName: String? = null
        private set
    var email: String? = null
        private set
    var phoneCountryCode: String? = null
        private set
    var phone: String? = null
        private set

    /** The id that brings back this user's past conversations; empty until a chat starts. */
    val restoreId: String = ""

    fun setFirstName(name: String?) = apply { firstName = name }
    fun setEmail(email: String?) = apply { this.email = email }
    fun setPhone(countryCode: String?, phone: String?) = apply {
        phoneCountryCode = countryCode
        this.phone = phone
    }
}

/** A message the app sends into the user's conversation. */
class FreshchatMessage {
    var tag: String? = null
        private set
    var message: String? = null
        private set

    fun setTag(tag: String?) = apply { this.tag = tag }
    fun setMessage(message: String?) = apply { this.message = message }
}

/** Answers how many chat messages the user has not read. */
fun interface UnreadCountCallback {
    fun onResult(status: Int, unreadCount: Int)
}

class Freshchat private constructor() {
    /** What the app sent into the conversation and the events it told of, in order. */
    val sentMessages = ArrayList<FreshchatMessage>()
    val trackedEvents = ArrayList<String>()

    var webviewListener: FreshchatWebViewListener? = null
        private set
    var config: FreshchatConfig? = null
        private set
    var user = FreshchatUser()
    var userProperties: Map<String, String> = emptyMap()
        private set
    var pushRegistrationToken: String? = null
        private set
    var externalId: String? = null
        private set

    fun setWebviewListener(listener: FreshchatWebViewListener) {
        webviewListener = listener
    }

    fun init(config: FreshchatConfig) {
        this.config = config
    }

    fun setUserProperties(properties: Map<String, String>) {
        userProperties = properties
    }

    fun setPushRegistrationToken(token: String) {
        pushRegistrationToken = token
    }

    fun identifyUser(externalId: String, restoreId: String?) {
        this.externalId = externalId
    }

    /** No conversation is reached here, so nothing is unread. */
    fun getUnreadCountAsync(callback: UnreadCountCallback) = callback.onResult(0, 0)

    companion object {
        private val instance = Freshchat()

        /** The image loader the app set, if any. */
        @JvmStatic
        var imageLoader: FreshchatImageLoader? = null
            private set

        @JvmStatic
        fun getInstance(context: Context): Freshchat = instance

        /** The pushes the chat took. */
        val notifications = ArrayList<Map<String, String>>()

        /** A push is the chat's when its "source" says so. */
        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage) = message.data["source"] == "freshchat"

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {
            notifications.add(message.data)
        }

        @JvmStatic
        fun setImageLoader(loader: FreshchatImageLoader) {
            imageLoader = loader
        }

        @JvmStatic
        fun sendMessage(context: Context, message: FreshchatMessage) {
            instance.sentMessages.add(message)
        }

        /** The chat's screen is the service's own; there is none here to open. */
        @JvmStatic
        fun showConversations(context: Context) {}

        @JvmStatic
        fun trackEvent(context: Context, name: String, properties: Map<String, Any?>?) {
            instance.trackedEvents.add(name)
        }

        /** The app's language changed; the chat's texts would follow it. */
        @JvmStatic
        fun notifyAppLocaleChange(context: Context) {}
    }
}
