package jobs

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.blocked.UnblockActivity
import com.minevex.her.chat.ChatActivity
import com.minevex.her.util.gcm.FcmListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Chat (job 10): read-only chat once blocked or once the match has left, live updates, a GIF, the inbox, unblocking. The app offers no action
 * that hides a conversation (the server archives it after days of inactivity; see HiddenInboxTest).
 */
class ChatRulesTest : AppTest() {
    private fun match(me: Account, other: Account) {
        act(other, "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(me, "POST", "/v4/likes", """{"id": ${other.id}}""")
    }

    private fun chatWith(other: Account) =
        launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("EXTRA_RECIPIENT_ID", other.id))

    /** Robin, matched with Alex, has his first message open in their chat. */
    private fun chatOnAlexsFirstMessage(): Triple<Account, Account, ChatActivity> {
        val me = signIn("Robin")
        val alex = member("Alex")
        match(me, alex)
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Hi Robin"}""")
        val screen = chatWith(alex)
        waitUntil("the first message") { screen.shows("Hi Robin") }
        return Triple(me, alex, screen)
    }

    @Test fun blockedChatIsReadOnly() {
        val me = signIn("Robin")
        val alex = member("Alex")
        match(me, alex)
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "It was nice meeting you."}""")
        act(alex, "POST", "/v4/blocked", """{"id": ${me.id}}""")

        val screen = chatWith(alex)
        waitUntil("the old message") { screen.shows("It was nice meeting you.") }
        waitUntil("the message bar to go") { !screen.view<View>(R.id.sendMessagesBarWrapper).isShown }
        assertFalse(screen.view<View>(R.id.chatSendButton).isShown)
    }

    /** A message the match sends while the conversation is open arrives over the web socket. */
    @Test fun newMessageArrivesLive() {
        val (me, alex, screen) = chatOnAlexsFirstMessage()
        // The chat opens three sockets (ChatPresenter.listenForRemoteEvents: its messages' and the typing indicator's two),
        // which register in no set order: until all three are there, the one that carries messages may not be.
        waitUntil("the live connection") { api.liveSockets(me.id, alex.id) >= 3 }
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Are you free tonight?"}""")
        waitUntil("the live message") { screen.shows("Are you free tonight?") }
    }

    /** A GIF picked in the GIPHY dialog (opened by the chat's GIF button) is sent to the match. */
    @Test fun gifReachesTheServer() {
        val me = signIn("Robin")
        val alex = member("Alex")
        match(me, alex)

        val screen = chatWith(alex)
        waitUntil("the GIF button") { screen.findViewById<View>(R.id.pickGifButton)?.isShown == true }
        screen.view<View>(R.id.pickGifButton).tap()
        lateinit var grid: RecyclerView
        waitUntil("the trending GIFs") {
            val dialog = screen.supportFragmentManager.findFragmentByTag("giphy") as? DialogFragment
            (dialog?.view as? ViewGroup)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull()?.also { grid = it }
                ?.let { it.childCount > 0 } == true
        }
        grid.getChildAt(0).tap()
        val gif = api.store.gifs.first()
        waitUntil("the GIF to reach the server") {
            synchronized(api.store) { api.store.conversation(me.id, alex.id)!!.messages.any { it.sender == me.id && it.type == "gif" && gif.id in it.text } }
        }
        val sent = synchronized(api.store) { api.store.conversation(me.id, alex.id)!!.messages.last() }
        assertEquals(gif.width.toFloat() / gif.height, sent.gifRatio!!, 0.01f)
    }

    /** The Chats tab of the main screen lists the conversation with a match, and marks unavailable a match who left. */
    @Test fun inboxListsTheMatch() {
        val me = signIn("Robin")
        val alex = member("Alex")
        match(me, alex)
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "See you at the market"}""")
        val quinn = member("Quinn")
        match(me, quinn)
        act(quinn, "POST", "/v4/account/close")

        val screen = launch(MainActivity::class.java)
        screen.view<View>(R.id.action_chat).tap()
        waitUntil("the conversation in the inbox") { screen.shows("Alex") && screen.shows("See you at the market") }
        waitUntil("Quinn's conversation, unavailable") { screen.shows("Quinn") && screen.shows(screen.getString(R.string.this_person_is_unavailable)) }
        screen.window.decorView.tap("Quinn")
        awaitStart(UnavailableChatActivity::class.java)
    }

    /** A match who closed her account: her conversation still opens, read-only. */
    @Test fun chatWithAMatchWhoLeftIsReadOnly() {
        val me = signIn("Robin")
        val alex = member("Alex")
        match(me, alex)
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Moving away, take care!"}""")
        act(alex, "POST", "/v4/account/close")

        val screen = chatWith(alex)
        waitUntil("her last message") { screen.shows("Moving away, take care!") }
        waitUntil("the message bar to go") { !screen.view<View>(R.id.sendMessagesBarWrapper).isShown }
        assertEquals(View.VISIBLE, screen.view<View>(R.id.userUnavailableWrapper).visibility)
    }

    /** Settings' blocked list: unblocking a member is confirmed and reaches the server. */
    @Test fun unblockingReachesTheServer() {
        val me = signIn("Robin")
        val alex = member("Alex")
        act(me, "POST", "/v4/blocked", """{"id": ${alex.id}}""")

        val screen = launch(UnblockActivity::class.java)
        waitUntil("the blocked member") { screen.shows("Alex") }
        screen.window.decorView.tap("Unblock")
        (shownDialog { it is AlertDialog } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitUntil("the unblock to reach the server") { synchronized(api.store) { (me.id to alex.id) !in api.store.blocks } }
    }

    /** A message push whose chat link goes on past the match's id, arriving while her chat is open, clears the notifications. */
    @Test fun chatLinkWithMoreAfterTheIdClearsTheOpenChatsNotifications() {
        val (_, alex, _) = chatOnAlexsFirstMessage()

        val push = Bundle().apply {
            putString("title", "Alex"); putString("message", "Look at this"); putString("category", "message")
            putString("push_notification_category", "messages"); putString("user_id", "${alex.id}")
            putString("target", "her://chat/${alex.id}/photo"); putString("her_push_id", "push-1")
        }
        Robolectric.buildService(FcmListenerService::class.java).create().get()
            .onMessageReceived(RemoteMessage(push))
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue("the chat's notifications are cleared", notifications.allNotifications.none { it.channelId == "messages" })
    }

    /** The first message of a long conversation shows its time, also in a row reused from further down the list. */
    @Test fun firstMessageShowsItsTimeAfterScrollingBack() {
        val me = signIn("Robin")
        val alex = member("Alex")
        match(me, alex)
        for (i in 1..20) act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Note $i"}""")

        val screen = chatWith(alex)
        waitUntil("her last message") { screen.shows("Note 20") }
        val list = screen.view<RecyclerView>(R.id.chatRecyclerView)
        list.scrollToPosition(19)
        waitUntil("the end of the list") { !list.canScrollVertically(1) }
        list.smoothScrollToPosition(0) // a gradual scroll, as a finger does: rows leaving the bottom are reused at the top
        waitUntil("the first message") { list.findViewHolderForAdapterPosition(0)?.itemView?.texts()?.contains("Note 1") == true }
        val time = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.chatMessageSentTextView)
        assertTrue("the first message shows its time", time.isShown && time.text.isNotEmpty())
    }
}
