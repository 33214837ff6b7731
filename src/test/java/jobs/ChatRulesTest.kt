package jobs

import android.content.Intent
import android.view.View
import com.minevex.her.R
import com.minevex.her.chat.ChatActivity
import org.junit.Assert.assertFalse
import org.junit.Test

/** Chat (job 10): once the match blocks her, the old messages stay readable but she can't write any more. */
class ChatRulesTest : AppTest() {
    @Test fun blockedChatIsReadOnly() {
        val me = signIn("Robin")
        val alex = member("Alex")
        act(alex, "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(me, "POST", "/v4/likes", """{"id": ${alex.id}}""")
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "It was nice meeting you."}""")
        act(alex, "POST", "/v4/blocked", """{"id": ${me.id}}""")

        val screen = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("EXTRA_RECIPIENT_ID", alex.id))
        waitUntil("the old message") { screen.shows("It was nice meeting you.") }
        waitUntil("the message bar to go") { !screen.view<View>(R.id.sendMessagesBarWrapper).isShown }
        assertFalse(screen.view<View>(R.id.chatSendButton).isShown)
    }
}
