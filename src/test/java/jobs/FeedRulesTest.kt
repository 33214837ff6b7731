package jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.minevex.her.R
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.feed.v3.composer.ComposerActivity
import com.minevex.her.feed.v3.composer.ComposerCommunityPickerActivity
import com.minevex.her.feed.v3.posts.comments.composer.CommentComposerActivity
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feed's writing paths: a post in a community she picks, a comment on a post she opened from the feed. */
class FeedRulesTest : AppTest() {
    @Test fun aPostWrittenInAPickedCommunityReachesThatCommunity() {
        val me = signIn("Robin")
        val picker = launch(ComposerCommunityPickerActivity::class.java)
        waitUntil("her communities") { picker.shows("Introductions") }
        picker.window.decorView.tap("Introductions")

        val composer = launch(ComposerActivity::class.java, awaitStart(ComposerActivity::class.java))
        composer.view<EditText>(R.id.postEditText).setText("Anyone up for coffee on Sunday?")
        composer.view<View>(R.id.postButton).performClick()
        waitUntil("the post on the backend") { synchronized(api.store) { api.store.posts.any { it.user == me.id } } }
        val post = synchronized(api.store) { api.store.posts.first { it.user == me.id } }
        assertEquals("Anyone up for coffee on Sunday?" to 1, post.text to post.community)
    }

    @Test fun aCommentWrittenFromAPostOpenedInTheFeedReachesThatPost() {
        val me = signIn("Robin")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("seen_communities_onboarding", true).putBoolean("seen_communities_guidelines", true).commit()
        val feed = launch(FeedWrapperActivity::class.java)
        val post = synchronized(api.store) { api.store.posts.first { it.text == "Hello from the east side!" } }
        waitUntil("the post in the feed") { feed.shows(post.text) }
        feed.window.decorView.textViewsWith(post.text).first().performClick()

        val details = launch(PostDetailsActivity::class.java, awaitStart(PostDetailsActivity::class.java))
        waitUntil("the post's comment") { details.shows("Welcome! Happy to help.") }
        details.view<View>(R.id.replyToUserPostView).performClick()

        val composer = launch(CommentComposerActivity::class.java, awaitStart(CommentComposerActivity::class.java))
        composer.view<EditText>(R.id.commentEditText).setText("Try the market on 5th!")
        composer.view<View>(R.id.postButton).performClick()
        waitUntil("the comment on the backend") { synchronized(api.store) { post.comments.any { it.user == me.id } } }
        assertEquals("Try the market on 5th!", synchronized(api.store) { post.comments.first { it.user == me.id }.text })
    }

    private fun View.textViewsWith(text: String): List<TextView> = when {
        this is TextView && isShown && this.text.contains(text) -> listOf(this)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViewsWith(text) }
        else -> emptyList()
    }
}
