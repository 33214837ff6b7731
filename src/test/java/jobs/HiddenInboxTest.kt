package jobs

import android.view.View
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 10: a conversation the server hid (the app offers no way to hide one) waits in the hidden inbox,
 * opened from the inbox's archive button; re-matching there brings it back.
 */
class HiddenInboxTest : AppTest() {
    @Test fun rematchUnhidesTheConversation() {
        val me = signIn("Robin")
        val alex = member("Alex")
        act(alex, "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(me, "POST", "/v4/likes", """{"id": ${alex.id}}""")
        synchronized(api.store) {
            api.store.conversation(me.id, alex.id)!!.hiddenFor += me.id
            api.store.members.getValue(me.id).premiumFeatures += 16  // RE_MATCH
        }
        storeSession(me)

        val main = launch(MainActivity::class.java)
        main.view<View>(R.id.action_chat).tap()
        waitUntil("the archive button") { main.findViewById<View>(R.id.inboxArchiveConversationButton)?.isShown == true }
        assertTrue(!main.shows("Alex"))
        main.view<View>(R.id.inboxArchiveConversationButton).tap()

        val hidden = launch(HiddenInboxActivity::class.java, awaitStart(HiddenInboxActivity::class.java))
        waitUntil("the hidden conversation") { hidden.shows("Alex") }
        hidden.view<View>(R.id.textViewReMatch).tap()
        waitUntil("the conversation to be unhidden") {
            synchronized(api.store) { me.id !in api.store.conversation(me.id, alex.id)!!.hiddenFor }
        }
    }
}
