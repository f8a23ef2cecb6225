/*
 * Carries the conversation id for the end-chat sheet as navigation arguments. It can write the id
 * to a Bundle under the key "conversationId" and read it back, and reading rejects a bundle that
 * lacks the id.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class KusEndChatBottomSheetArgs(
    val conversationId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KusEndChatBottomSheetArgs {
            // Sets the class loader before reading so the bundle's contents can be unpacked.
            bundle.classLoader = KusEndChatBottomSheetArgs::class.java.classLoader
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return KusEndChatBottomSheetArgs(__conversationId)
        }
    }
}
