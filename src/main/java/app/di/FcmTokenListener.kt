/*
 * Handles the completion of a Firebase Cloud Messaging token request in one of two ways, picked by
 * kind. With kind 0 the context must be the MarketplaceApplication. A successful token is then
 * logged, stored through ServicesModel, handed to WebEngage when the enableWebEngage flag is set,
 * and passed to MoEngage. Any other kind hands the whole task, success or failure, to the MoEngage
 * token registration handler.
 */
package app.di

import android.content.Context
import com.dravirel.module.MarketplaceApplication
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.firebase.internal.TokenRegistrationHandler
import com.ixvadex.barista.R
import com.webengage.sdk.android.WebEngage
import timber.log.Timber

class FcmTokenListener(private val context: Context, private val kind: Int) :
    OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 listener was built with any other
                // context.
                val application = context as MarketplaceApplication
                with(application) {
                    if (!task.isSuccessful) {
                        Timber.tag(MarketplaceApplication::class.java.simpleName)
                            .e("Fetching FCM registration token failed : ${task.exception}")
                        // Leaving the with block ends onComplete, so no service receives a token
                        // after a failed fetch.
                        return@with
                    }

                    // Get new FCM registration token
                    val token = task.result as String

                    Timber.tag(MarketplaceApplication::class.java.simpleName)
                        .d("FCM_TOKEN : $token")


                    ServicesModel.instance().updateToken(this, token)
                    if (resources.getBoolean(R.bool.enableWebEngage)) {
                        WebEngage.get().setRegistrationID(token)
                    }

                    // pass the FCM token to MoEngage
                    MoEFireBaseHelper.getInstance()
                        .passPushToken(
                            this@with.applicationContext, token
                        )
                }
            }
            else -> {
                // No cast is made here, so this path takes any context.
                TokenRegistrationHandler.processPushToken(context, task)
            }
        }
    }
}
