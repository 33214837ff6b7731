package com.minevex.her.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.appboy.push.AppboyNotificationUtils
import timber.log.Timber

/**
 * Provides a general purpose receiver for Appboy push intents. When a notification is opened,
 * the user is routed with [AppboyNotificationUtils.routeUserWithNotificationOpenedIntent].
 */
class AppboyBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Action names carry the app's package name as prefix, so only broadcasts built for this
        // package match.
        val pushReceivedAction = context.packageName + ".intent.APPBOY_PUSH_RECEIVED"
        val notificationOpenedAction = context.packageName + ".intent.APPBOY_NOTIFICATION_OPENED"
        val pushDeletedAction = context.packageName + ".intent.APPBOY_PUSH_DELETED"

        val action = intent.action

        Timber.d("Received intent with action %s", action)
        if (pushReceivedAction == action) {
            Timber.d("Received push notification.")
        } else if (notificationOpenedAction == action) {
            // Only the opened action does any work; received and deleted pushes are just logged.
            AppboyNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
        } else if (pushDeletedAction == action) {
            Timber.d("Received push notification deleted intent.")
        } else {
            Timber.d("Ignoring intent with unsupported action %s", action)
        }
    }
}
