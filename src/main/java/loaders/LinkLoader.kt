package loaders

import android.content.Context

/** Waits for a link the server makes (an invite), and hands it to its callback. */
class LinkLoader<T>(val context: Context) {
    var callback: LoadCallback<T>? = null

    interface LoadCallback<T> {
        fun onInviteFailed()

        fun onInviteResult(result: T)
    }
}
