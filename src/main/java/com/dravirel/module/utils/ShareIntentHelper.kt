/*
 * Shares referrals, dials, emails and opens external apps, keeping one pending Intent in shared
 * state between the call that builds it and the call that launches it. refer loads invite data
 * into the shared ServicesModel when no link is cached, then shows a popup whose confirm button
 * sends a share chooser. createAppIntent builds a view Intent for an App and returns the helper,
 * so handle or startPendingIntent can launch it right after. Both of those clear pendingIntent
 * when done.
 */
package com.dravirel.module.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dravirel.module.api.Rest
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.AppInviteResultBean
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R

import app.dialogs.ProductInfoPopup
import loaders.LinkLoader
import jsonmodel.JsonParams
import requestparams.ParamsBuilder

object ShareIntentHelper {
    @JvmField
    val servicesModel = ServicesModel.instance()
    @JvmField
    var pendingIntent: Intent? = null

    private class InviteCallback(private val activity: FragmentActivity): LinkLoader.LoadCallback<AppInviteResultBean> {

        override fun onInviteFailed() {
        }

        /**
         * Caches the link, shared message and promo code on the model first, so showPopup reads
         * them when it builds the popup.
         */
        override fun onInviteResult(result: AppInviteResultBean) {
            servicesModel.referralLink = result.inviteLink
            servicesModel.referralSharedMessage = result.referralSharedMessage
            servicesModel.referralCode = result.promoCode
            showPopup(activity)
        }
    }

    @JvmStatic
    fun showPopup(context: FragmentActivity) {
        // A finishing activity cannot show a dialog, so nothing is built.
        if (context.isFinishing) return
        val servicesModel = servicesModel
        val description = servicesModel.referralDescription ?: context.getString(R.string.referralDescription)
        ProductInfoPopup(context).apply {
            setTitle(context.getString(R.string.referralTitle))
            setConfirmText(context.getString(R.string.share))
            setCancelText(context.getString(R.string.nevermind))
            (servicesModel.referralCode ?: servicesModel.referralLink)?.let { (contentView as TextView).text = it }
            setMessage(description)
            onConfirmClick {
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                var link = servicesModel.referralLink

                if (link != null) {
                    // The "kompremos" build prefixes the link with a description line. Other
                    // builds send the server's shared message instead of the bare link when one
                    // exists. With a null link the chooser gets no text.
                    when (context.resources.getString(R.string.application)) {
                        "kompremos" -> {
                            link = "${context.resources.getString(R.string.referLinkDescription)} \n $link"
                        }

                        else -> {
                            val sharedMessage = servicesModel.referralSharedMessage
                            if (sharedMessage != null) link = sharedMessage
                        }
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, link)
                }

                pendingIntent = intent
                // The result returns to the activity with request code 324.
                context.startActivityForResult(Intent.createChooser(intent, "Share ${context.getString(R.string.app_name)}"), 324)
                Segment.appShared()
            }
            show()
        }
        // Runs as soon as the popup is shown, before any tap; the confirm action sets
        // pendingIntent again later.
        pendingIntent = null
    }

    fun refer(context: FragmentActivity) {
        // Only a missing link triggers the network call; a cached one shows the popup at once.
        if (servicesModel.referralLink == null) {
            val loader = LinkLoader<AppInviteResultBean>(context)
            loader.callback =
                InviteCallback(context)
            val body = JsonParams()
            val params = ParamsBuilder()
            params.json = body
            // Sends an empty JSON body; the response goes to the callback, which stores the result
            // and opens the popup.
            Rest.api("appInviteLink")
                .params(params)
                .showLoader()
                .response(AppInviteResultBean::class.java) { loader.callback?.onInviteResult(it) }
                .get()
        } else {
            showPopup(context)
        }
    }

    fun dialPhone(context: Context, phone: String?) {
        // A null or blank number falls back to the support number, so "" dials that number.
        val uri = Uri.parse("tel:${if (phone == null || phone.isBlank()) ServicesModel.instance().supportPhoneNumber else phone}")
        try {
            // ACTION_CALL dials directly and needs the call permission. Without it a
            // SecurityException is caught and ACTION_DIAL opens the dialer with the number filled
            // in.
            context.startActivity(Intent(Intent.ACTION_CALL, uri))
        } catch (e: SecurityException) {
            context.startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
    }

    fun sendEmail(context: Context?, emailAddresses: Array<String>?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses)
        // The later type replaces text/plain, so the chooser targets mail apps.
        intent.type = "message/rfc822"
        if (context != null) {
            try {
                context.startActivity(Intent.createChooser(intent, ""))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.no_email_apps), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun createAppIntent(app: App): ShareIntentHelper {
        pendingIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(app.messageUri(ServicesModel.instance().supportPhoneNumber)))
        return this
    }

    fun handle(fragment: Fragment): Unit? {
        // Starts pendingIntent rather than its argument. Inside run they are the same object, so
        // the data and package changes made before each call take effect.
        fun launch(intent: Intent) {
            pendingIntent?.let { fragment.startActivity(it) }
        }
        // Falls back to the Play Store listing when the target app is not installed
        val result = pendingIntent?.run {
            // Read before the package is cleared, so the web fallback still carries it.
            val pkg = getPackage()
            try {
                launch(this)
            } catch (e: ActivityNotFoundException) {
                try {
                    data = Uri.parse("market://details?id=${`package`}")
                    `package` = null
                    launch(this)
                } catch (_: ActivityNotFoundException) {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
                    launch(this)
                }
            }
        }
        pendingIntent = null
        return result
    }

    fun startPendingIntent(context: Context?): Unit? {
        // A null context starts nothing and returns null, but the pending intent is cleared either
        // way.
        val result = context?.let { it.startActivity(pendingIntent) }
        pendingIntent = null
        return result
    }
}
