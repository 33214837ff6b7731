package jobs

import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.chat.ChatActivity
import com.minevex.review.ReviewActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 21: the review prompt is shown once; rating asks the server for the trial, which stays refused, and the member closes it.
 *  The in-app review is offered from the inbox. */
class J21ReviewTest : AppTest() {
    @Test fun memberRatesAndClosesThePrompt() {
        signIn("Robin")
        val screen = launch(ReviewActivity::class.java)
        waitUntil("the prompt to be recorded") { PreferenceManager.getDefaultSharedPreferences(app).getBoolean("HAS_REVIEWED_BEFORE", false) }

        val rate = screen.view<View>(R.id.buttonRateTheApp)
        rate.tap()
        waitUntil("the refused trial") { rate.isEnabled }
        assertTrue(startedNames().none { it.contains("play.google") })
        assertFalse(screen.isFinishing)

        screen.view<View>(R.id.imageViewClose).tap()
        waitUntil("the prompt to close") { screen.isFinishing }
    }

    /** On her first day, a member who wrote in a chat is asked back in her inbox whether she enjoys the app. */
    @Test fun memberWhoRepliedInAChatIsAskedAboutTheApp() {
        val me = signIn("Robin")
        val alex = member("Alex")
        act(alex, "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(me, "POST", "/v4/likes", """{"id": ${alex.id}}""")
        act(alex, "POST", "/v4/messages", """{"user_id": ${me.id}, "message": "Coffee on Sunday?"}""")
        val main = launch(MainActivity::class.java)
        main.view<View>(R.id.action_chat).tap()
        waitUntil("Alex in the inbox") { main.shows("Alex") }
        main.window.decorView.tap("Alex")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, awaitStart(ChatActivity::class.java)).setup()
        waitUntil("Alex's message") { chat.get().shows("Coffee on Sunday?") }
        val input = chat.get().view<EditText>(R.id.sendMessageEditText)
        input.setText("Yes, at ten!")
        chat.get().view<View>(R.id.chatSendButton).tap()
        waitUntil("the server to take her message") { input.text.isEmpty() }

        chat.pause().stop().destroy()
        waitUntil("the question in her inbox") {
            main.supportFragmentManager.fragments.filterIsInstance<HerBottomSheetFragment>()
                .any { it.dialog?.window?.decorView?.texts()?.contains(main.getString(R.string.are_you_enjoying_her_title)) == true }
        }
    }
}
