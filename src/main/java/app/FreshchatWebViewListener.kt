package app

import com.freshchat.consumer.sdk.FreshchatWebViewListener as WebViewListener

/** Links opened in Freshchat's conversations load in its own web view. */
object FreshchatWebViewListener : WebViewListener {
    override fun shouldOverrideUrlLoading(url: String): Boolean = false
}
