package jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.minevex.her.R
import com.minevex.her.chat.ChatActivity
import org.junit.Test

/** Job 10: two matched members chat; her message shows, the member's reply reaches the server. */
class J10ChatTest : AppTest() {
    @Test fun matchedMembersExchangeMessages() {
        val me = signIn("Robin")
        val alex = member("Alex")
        act(alex, "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(me, "POST", "/v4/likes", """{"id": ${alex.id}}""")
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Coffee on Sunday?"}""")

        val screen = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("EXTRA_RECIPIENT_ID", alex.id))
        waitUntil("Alex's message") { screen.shows("Coffee on Sunday?") }

        screen.view<EditText>(R.id.sendMessageEditText).setText("Yes, at ten!")
        screen.view<View>(R.id.chatSendButton).tap()
        waitUntil("the reply to reach the server") {
            synchronized(api.store) { api.store.conversation(me.id, alex.id)!!.messages.any { it.sender == me.id && it.text == "Yes, at ten!" } }
        }
        waitUntil("the reply in the conversation") { screen.shows("Yes, at ten!") }
    }
}
