// Stand-in for the Freshchat chat SDK (not served by the registry): the listener its web views
// ask before they load a link.
package com.freshchat.consumer.sdk

interface FreshchatWebViewListener {
    fun shouldOverrideUrlLoading(url: String): Boolean
}
