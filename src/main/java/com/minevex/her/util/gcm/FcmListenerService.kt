package com.minevex.her.util.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.minevex.her.GsonProvider
import com.minevex.her.R
import com.minevex.her.extensions.toPushNotificationData
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.notifications.PushNotificationData
import com.minevex.her.models.notifications.UnreadNotificationCounts
import com.minevex.her.models.settings.PushNotificationCategory
import com.minevex.her.notifications.HerNotificationChannels
import com.minevex.her.notifications.NotificationsCounter
import com.minevex.her.util.HerApplication
import java.util.Random
import timber.log.Timber

class FcmListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.i("FCM data %s", remoteMessage.data)
        remoteMessage.data .forEach{ entry -> Timber.d("FCM %s: %s", entry.key, entry.value)}
        val data = remoteMessage.toPushNotificationData()
        // Tracked before the Braze check, so Braze pushes are counted too.
        trackPushReceived(data.herPushId)
        // Braze shows its own pushes, so only the counters in "extra" are applied and the method
        // returns before the app's notification, EventBus events and broadcasts.
        if(BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)){
            // A missing "extra" parses as "{}"; malformed JSON is only logged, so a bad payload
            // never stops message handling.
            runCatching {
                updateNotificationCounters(GsonProvider.instance.fromJson(
                    remoteMessage.data["extra"] ?: "{}", UnreadNotificationCounts::class.java))
            }.onFailure { Timber.w(it) }
            return
        }
        updateNotificationCounters(data.unreadNotificationCounts)
        showNotification(this, data, remoteMessage.toIntent().extras)

        when (data.category) {
            "message" -> {
                EventBus.send(Event.PushRefreshConversation(data.remoteUserId, data.messageId))
                broadcastOpenTargetIntent(data.target ?: "", getString(R.string.her_notification), data.message)
            }
            "notification" -> {
                EventBus.send(Event.PushRefreshNotifications())
            }
            else -> {
                data.target?.let { target ->
                    broadcastOpenTargetIntent(target, getString(R.string.her_notification), data.message)
                }
            }
        }
    }

    private fun showNotification(context: Context, pushData: PushNotificationData, extras: Bundle?) {
        // With no target, the intent is ACTION_VIEW with no data URI.
        val uriPath = extras?.get("target") as? String

        val intent = when {
            uriPath.isNullOrEmpty() -> Intent(Intent.ACTION_VIEW)
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(uriPath))
        }

        extras?.let { intent.putExtras(it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // A random request code from 3 to 333333 keeps each notification's PendingIntent distinct,
        // so an earlier one's extras are not reused. Collisions are possible but rare. ONE_SHOT
        // lets each intent fire only once.
        val pendingIntent = PendingIntent.getActivity(
                context, getRandomNumber(3, 333333), intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Summary and child both post on the pushCategory channel; on Android 8+ they only appear
        // if createNotificationChannels made a channel with that id.
        val builder = NotificationCompat.Builder(context, pushData.pushCategory)
                .setContentTitle(pushData.title)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_her))
                .setContentText(pushData.message)
                .setGroup(pushData.pushCategory)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushData.message))
                .setContentIntent(pendingIntent)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)

        val individualBuilder = NotificationCompat.Builder(context, pushData.pushCategory)
                .setContentTitle(pushData.title)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_her))
                .setContentText(pushData.message)
                .setGroup(pushData.pushCategory)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushData.message))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(if (pushData.isMessage) NotificationCompat.CATEGORY_MESSAGE else NotificationCompat.CATEGORY_SOCIAL)
                .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(context)

        Handler(Looper.getMainLooper()).post {
            // Display the group summary and the individual notification
            notificationManager.notify(pushData.pushCategory.hashCode(), builder.build())
            // Tag herPushId plus herPushIntegerId identify the child; a push that repeats both
            // replaces the earlier notification instead of adding one.
            notificationManager.notify(pushData.herPushId, pushData.herPushIntegerId, individualBuilder.build())
        }
    }

    private fun updateNotificationCounters(unreadNotificationCounts: UnreadNotificationCounts?) {
        unreadNotificationCounts?.let {
            NotificationsCounter.setCounters(it)
        }
    }

    private fun broadcastOpenTargetIntent(target: String, title: String, message: String?) {
        // Ordered, so receivers run one at a time by priority and one can consume the intent
        // before the rest see it.
        sendOrderedBroadcast(createTargetIntent(target, title, message), null)
    }

    /**
     * Both bounds are inclusive: nextInt(333333 - 3 + 1) gives 0..333330, and adding 3 gives
     * 3..333333.
     */
    private fun getRandomNumber(min: Int, max: Int): Int {
        return Random().nextInt(max - min + 1) + min
    }

    private fun createTargetIntent(target: String, title: String, message: String?): Intent {
        return Intent(GO_INTENT).apply {
            putExtra("target", if (target.isNullOrEmpty()) "her://" else target)
            putExtra("title", title)
            putExtra("message", message)
        }
    }

    private fun trackPushReceived(pushId: String?) {
        pushId?.let {
            HerApplication.instance.androidAnalytics.trackPushReceived(pushId)
        }
    }

    companion object {
        /**
         * One channel per category, with id category.param. Re-creating an existing id updates its
         * name; the app cannot change the importance of a channel the user already has.
         */
        fun createNotificationChannels(context: Context, categories: List<PushNotificationCategory>) {
            val channels = categories.map { category ->
                NotificationChannel(category.param, category.name, NotificationManager.IMPORTANCE_HIGH)
            }
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannels(channels)
        }

        /**
         * The app's fixed channels, such as the LEGACY one that ShowNotificationReceiver posts on.
         */
        fun createLegacyNotificationChannels(context: Context) {
            val channels = HerNotificationChannels.values().map { channel ->
                NotificationChannel(channel.channelId, channel.visibleName, NotificationManager.IMPORTANCE_HIGH)
            }
            NotificationManagerCompat.from(context).createNotificationChannels(channels)
        }

        const val GO_INTENT: String = "com.minevex.her.GO_MESSAGES"
    }

}
