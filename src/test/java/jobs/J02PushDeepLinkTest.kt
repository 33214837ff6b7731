/*
 * Feeds push payloads straight into a messaging service built by Robolectric, then follows them
 * through the shadow notification manager. The first test sends one chat push and waits for a
 * legacy-channel notification with the message text. It checks that the notification's intent
 * resolves to the deep link activity, replays it, and checks that the chat screen gets the chat
 * link as data. The second test sends two pushes to one chat in order and checks that the later
 * notification carries its own message.
 */
package jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.minevex.her.DeepLinkActivity
import com.minevex.her.chat.ChatActivity
import com.minevex.her.notifications.HerNotificationChannels
import com.minevex.her.util.gcm.FcmListenerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2: a chat push shows a notification, and with no screen open to take its target the receiver shows that too;
 *  tapping it opens the deep link screen, which opens the chat. */
class J02PushDeepLinkTest : AppTest() {
    @Test fun chatPushOpensTheConversation() {
        signIn("Robin")
        val maya = api.seededMembers().first()
        // Keys mirror a chat push's data; target is the link the tap should end on, built from the
        // first seeded member's id.
        val push = Bundle().apply {
            putString("title", "Maya"); putString("message", "Hi Robin!"); putString("category", "message")
            putString("push_notification_category", "messages"); putString("user_id", "$maya")
            putString("target", "her://chat/$maya"); putString("her_push_id", "push-1")
        }
        // onMessageReceived is called directly on a created service, so no messaging connection is
        // involved.
        Robolectric.buildService(FcmListenerService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        waitUntil("its target shown by the receiver, no screen being open") {
            notifications.allNotifications.any { it.channelId == HerNotificationChannels.LEGACY.channelId && it.extras.getString(Notification.EXTRA_TEXT) == "Hi Robin!" }
        }
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would fire.
        val tap = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)

        // setClass pins the deep link activity so the intent launches as resolved above.
        launch(DeepLinkActivity::class.java, Intent(tap).setClass(app, DeepLinkActivity::class.java))
        assertEquals("her://chat/$maya", awaitStart(ChatActivity::class.java).dataString)
    }

    @Test fun aSecondPushToTheSameChatTapsWithItsOwnMessage() {
        signIn("Robin")
        val maya = api.seededMembers().first()
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Finds a legacy-channel notification by its text, or null if none has been posted yet.
        fun received(message: String) = notifications.allNotifications.firstOrNull { it.channelId == HerNotificationChannels.LEGACY.channelId && it.extras.getString(Notification.EXTRA_TEXT) == message }
        for (message in listOf("Hi Robin!", "Are you there?")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("title", "Maya"); putString("message", message); putString("category", "message")
                putString("user_id", "$maya"); putString("target", "her://chat/$maya")
            }))
            waitUntil("the receiver's notification for \"$message\"") { received(message) != null }
        }
        // Reading the message extra from the later notification's intent shows it kept the message
        // it was posted with, not the first one.
        assertEquals("Are you there?", shadowOf(received("Are you there?")!!.contentIntent).savedIntent.getStringExtra("message"))
    }
}
