/*
 * Decides whether a user may go on. When verification is required and the given user is marked
 * unverified, it shows a confirm-or-cancel warning and returns false. The action passed with that
 * warning opens the support channel named by the user record. In every other case it returns true.
 */
package com.dravirel.module.utils.validator

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.SupportType
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.freshchat.consumer.sdk.Freshchat
import com.dranebex.ui.Dranebex
import com.ixvadex.barista.R

object ValidatorHelper {

    /**
     * A null user, or one whose verified flag is true or null, passes; only an explicit false
     * blocks.
     */
    @JvmStatic
    fun isValidUser(context: FragmentActivity?, user: VerifiedUser?): Boolean {
        if (Utilities.isVerificationRequired() && user != null && user.verified == false) {
            // title, description, supportText and context are forced non-null here and throw if
            // missing. The returned false does not depend on what the action lambda does.
            ViewRouter.getInstance().warnWithConfirmAndCancel(context, user.title!!, user.description!!, user.supportText!!, context!!.getString(R.string.dismiss)) {
                when (user.supportType!!) {
                    // Chat channels open only when their SDK is marked initialized; otherwise a
                    // generic error message is shown.
                    SupportType.FRESHCHAT -> if (ShareIntentHelper.servicesModel.freshChatInitialized) {
                        Freshchat.showConversations(context)
                    } else {
                        Utilities.showMessage(context.getString(R.string.something_went_wrong))
                    }
                    SupportType.EMAIL -> {
                        val supportEmail = ShareIntentHelper.servicesModel.supportEmail
                        ShareIntentHelper.sendEmail(context, arrayOf<String>(supportEmail!!))
                    }
                    SupportType.DRANEBEX -> if (ShareIntentHelper.servicesModel.isDranebexChatInitialized) {
                        Dranebex.getInstance().open()
                    } else {
                        Utilities.showMessage(context.getString(R.string.something_went_wrong))
                    }
                    SupportType.PHONE -> {
                        val uri = Uri.parse("tel:" + ServicesModel.instance().supportPhoneNumber)
                        // ACTION_CALL needs the call permission. If that is denied, the
                        // SecurityException falls back to ACTION_DIAL, which opens the dialer with
                        // the number filled in instead of placing the call.
                        try {
                            val phoneIntent = Intent(Intent.ACTION_CALL, uri)
                            context.startActivity(phoneIntent)
                        } catch (e: SecurityException) {
                            context.startActivity(Intent(Intent.ACTION_DIAL, uri))
                        }
                    }
                    SupportType.WHATSAPP -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + ServicesModel.instance().supportPhoneNumber)))
                    else -> {}
                }
            }
            return false
        }
        return true
    }
}
