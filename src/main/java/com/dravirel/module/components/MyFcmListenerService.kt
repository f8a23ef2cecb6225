/*
 * Receives Firebase push messages and token updates. For messages no third-party handler claims,
 * it reads the title and body from the notification part, falling back to the data map. It then
 * chooses a tap intent, a group and a notification id by the type key, and may broadcast an in-app
 * update action. Finally it posts a notification on one fixed channel. In some foreground cases
 * the broadcast replaces the notification. New tokens are passed to ServicesModel and MoEngage.
 */
package com.dravirel.module.components

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import com.dravirel.module.MainActivity
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.NotificationBundleKeys
import com.dravirel.module.utils.NotificationTypes
import com.dravirel.module.utils.NotificationsKeys
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranebex.ui.utils.helpers.KusNotificationService
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.ixvadex.barista.R
import com.webengage.sdk.android.WebEngage
import timber.log.Timber

/**
 * Hands each push to the first handler that claims it: MoEngage, WebEngage, Freshchat, then
 * Dranebex. Anything left is given to Mixpanel or posted as this app's own notification.
 */
class MyFcmListenerService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Looks only at the first running process entry. It returns true when that entry is this
     * package and has foreground importance.
     */
    private fun isAppInForeground():Boolean{
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes= am.runningAppProcesses
        return processes[0].processName.equals(packageName, ignoreCase = true) && processes[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.data)) {

            MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, remoteMessage.data)

        } else {

            // A Timber tag applies only to the next log call, which here is the message id.
            Timber.tag(TAG)
            val messageId = remoteMessage.messageId
            Timber.d(messageId)

            val data = remoteMessage.data
            if (data.containsKey("source") && "webengage" == data["source"]) {
                WebEngage.get().receive(data)
                return
            }

            if (Freshchat.isFreshchatNotification(remoteMessage)) {
                Freshchat.handleFcmMessage(applicationContext, remoteMessage)
                return
            }

            // True means Dranebex consumed the message.
            if (KusNotificationService.onMessageReceived(
                    remoteMessage,
                    applicationContext
                )
            ) {
                return
            }

            val payload = remoteMessage.notification

            var title = payload?.title
            var message = payload?.body
            Timber.d("From: %s", remoteMessage.from)
            Timber.d("Message data payload: %s", remoteMessage.data)

            val payloadData = remoteMessage.data

            // A blank or missing notification field is replaced by the data map's value, which may
            // itself be null.
            if (message.isNullOrBlank())
                message = payloadData["message"]
            if (title.isNullOrBlank())
                title = payloadData["title"]

            val type = payloadData[NotificationBundleKeys.TYPE.key]
            val targetUrl = payloadData[NotificationBundleKeys.DATA.key]
            val branchId = payloadData[NotificationBundleKeys.BRANCH.key]
            val amountStr = payloadData[NotificationsKeys.AMOUNT.key]

            // Each branch yields the tap PendingIntent, a group (set only for orders) and the id
            // passed to notify. Notifications with the same id replace each other. Product,
            // cashback, verification and plain messages share id 1, orders use 2 and branch links
            // use 3.
            val (intent, group, notificationType) = if (message == null
                && title == null
                && targetUrl == null
                && branchId == null
                && type == null
                && amountStr == null
            ) {
                // When all six values are null, Mixpanel shows the message. Before that, each of
                // the three campaign extras is set to "notification" if it is blank.
                val intent = remoteMessage.toIntent()

                val campaignType = intent.getStringExtra("mp_icnm")
                if (campaignType.isNullOrBlank()) {
                    intent.putExtra("mp_icnm", "notification")
                }

                val campaignTypeLegacy = intent.getStringExtra("mp_icnm_l")
                if (campaignTypeLegacy.isNullOrBlank()) {
                    intent.putExtra("mp_icnm_l", "notification")
                }

                val campaignTypeWhatsApp = intent.getStringExtra("mp_icnm_w")
                if (campaignTypeWhatsApp.isNullOrBlank()) {
                    intent.putExtra("mp_icnm_w", "notification")
                }

                MixpanelFCMMessagingService.showPushNotification(applicationContext, intent)
                return
            } else if (NotificationTypes.PRODUCT_IN_STOCK.key.equals(type, true)) {
                val intent: PendingIntent? =
                    if (targetUrl != null) {
                        val notifyIntent = Intent(this, MainActivity::class.java)
                        notifyIntent.putExtra("productUid", targetUrl)
                        notifyIntent.putExtra("actionType", ActionEnum.ACTION_PRODUCT_IN_STOCK.key)
                        // Request code 5555 with FLAG_UPDATE_CURRENT is shared by several
                        // branches, all targeting MainActivity. A newer notification's extras
                        // therefore overwrite those in a pending intent still held by an older
                        // notification.
                        val pendingIntent = PendingIntent.getActivity(
                            this, 5555, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                    or PendingIntent.FLAG_IMMUTABLE
                        )
                        // The update is also broadcast for any listening screen, whether or not a
                        // notification is posted later.
                        val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                        intent.putExtra("actionType", ActionEnum.ACTION_PRODUCT_IN_STOCK.key)
                        intent.putExtra("productUid", targetUrl)
                        sendBroadcast(intent)
                        pendingIntent
                    } else null
                // Without a targetUrl, the notification is posted with no tap intent.
                Triple(intent,null, 1)
            } else if (NotificationTypes.ORDERS.key.equals(type, true)) {
                val intent: PendingIntent? =
                    if (targetUrl != null) {
                        val notifyIntent = Intent(this, MainActivity::class.java)
                        notifyIntent.putExtra("orderUid", targetUrl)
                        val pendingIntent = PendingIntent.getActivity(
                            this, 5555, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                    or PendingIntent.FLAG_IMMUTABLE
                        )
                        val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                        intent.putExtra("orderUid", targetUrl)
                        intent.putExtra("actionType", ActionEnum.ACTION_UPDATE_ORDER.key)
                        sendBroadcast(intent)
                        pendingIntent
                    } else null
                // The order uid also serves as the group, and a non-null group later swaps the tap
                // intent for a tracking broadcast.
                Triple(intent, targetUrl, 2)
            } else if (type == NotificationTypes.CASHBACK.key) {
                // A missing or unparseable amount becomes 0.0. For example, "12.5" gives 12.5 and
                // "abc" gives 0.0.
                val amount = if (amountStr != null) try { amountStr.toDouble() } catch (e: Exception) { 0.0 } else 0.0

                // In the foreground, the wallet update is sent only as a broadcast and the method
                // returns without posting. In the background, only the amount travels in the
                // launch intent.
                val intent: PendingIntent? = if(isAppInForeground()){
                    val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                    intent.putExtra("actionType", ActionEnum.ACTION_UPDATE_WALLET.key)
                    intent.putExtra(NotificationsKeys.TITLE.key, title ?: "")
                    intent.putExtra(NotificationsKeys.MESSAGE.key, message ?: "")
                    intent.putExtra(NotificationsKeys.AMOUNT.key, amount)
                    sendBroadcast(intent)
                    return
                } else{
                    val notifyIntent = Intent(this, MainActivity::class.java)
                    notifyIntent.putExtra(NotificationsKeys.AMOUNT.key, amount)
                    PendingIntent.getActivity(
                        this, 5555, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
                                or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                Triple(intent,null, 1)
            } else if (type == NotificationTypes.UNVERIFIED_USER.key || type == NotificationTypes.VERIFIED_USER.key) {
                // Both verification types share this path and differ only in the actionType extra.
                // In the foreground, nothing is posted.
                if(isAppInForeground()){
                    val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                    if(type == NotificationTypes.UNVERIFIED_USER.key) intent.putExtra("actionType", ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.key)
                    if(type == NotificationTypes.VERIFIED_USER.key) intent.putExtra("actionType", ActionEnum.ACTION_SHOW_VERIFIED_USER_DIALOG.key)
                    intent.putExtra(NotificationsKeys.TITLE.key, title ?: "")
                    intent.putExtra(NotificationsKeys.MESSAGE.key, message ?: "")
                    sendBroadcast(intent)
                    return
                }
                // The background launch intent carries no extras.
                val notifyIntent = Intent(this, MainActivity::class.java)
                val intent = PendingIntent.getActivity(
                    this, 5555, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            or PendingIntent.FLAG_IMMUTABLE
                )
                Triple(intent,null, 1)

            } else {
                // Branch links use request code 15 and FLAG_ONE_SHOT, so the tap intent fires
                // once. Any other type without a branch id is posted with no tap intent.
                if (branchId != null) {
                    val branchIntent = Intent(this, MainActivity::class.java).apply {
                        putExtra("branch", branchId)
                        putExtra("branch_force_new_session", true)
                    }
                    val intent: PendingIntent? =
                        PendingIntent.getActivity(
                            this,
                            15,
                            branchIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                                    or PendingIntent.FLAG_IMMUTABLE
                        )
                    Triple(intent,null, 3)

                } else Triple(null, null, 1)
            }

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // On O and later, the channel is registered on every message. Creating a channel whose
            // id already exists does not reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "com.dravirel"
                val channel = NotificationChannel(
                    channelId,
                    "Channel One",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.lightColor = getColor(R.color.buttonColor)
                channel.setShowBadge(true)
                channel.lockscreenVisibility = Notification .VISIBILITY_PUBLIC

                manager.createNotificationChannel(channel)
            }


            // The builder uses the same channel id string as the channel above, and setChannelId
            // below sets it again.
            val notificationBuilder = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, "com.dravirel") else Notification.Builder(this)

            // The title defaults to "Notification", but a null message still stops posting below.
            notificationBuilder.setContentTitle(title ?: "Notification")
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true)
                .setContentIntent(intent)

            // Only orders with a targetUrl reach this block, and there group equals targetUrl. The
            // tap and the track-order action both fire a one-shot broadcast with request code
            // 1231, asking the app to view the order. This replaces the activity intent set above.
            if (group != null) {
                notificationBuilder.setGroup(targetUrl)
                val notifyIntent = Intent(ActionEnum.ACTION_UPDATE.key)
                notifyIntent.putExtra("orderUid", group)
                notifyIntent.putExtra("actionType", ActionEnum.ACTION_VIEW_ORDER.key)
                val trackIntent = PendingIntent.getBroadcast(
                    this, 1231, notifyIntent,  PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                            or PendingIntent.FLAG_IMMUTABLE)
                notificationBuilder.setContentIntent(trackIntent)
                notificationBuilder.addAction(
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        Notification.Action.Builder(Icon.createWithResource(this, R.drawable.motorcycle), getString(R.string.track_order), trackIntent).build()
                    } else{
                        Notification.Action(R.drawable.motorcycle, getString(R.string.track_order), trackIntent)
                    }
                )
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                notificationBuilder.setChannelId("com.dravirel")
            }

            // A null message posts nothing, even though any broadcast above has already been sent.
            if(message != null)
                manager.notify(notificationType, notificationBuilder.build())

        }

    }

    override fun onNewToken(token: String) {
        // The token is forwarded only when the default Firebase app has a project id.
        if (FirebaseApp.getInstance().options.projectId != null) {
            ServicesModel.instance().updateToken(applicationContext, token)
            MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        }
    }
}
