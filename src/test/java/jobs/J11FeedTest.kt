package jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.preference.PreferenceManager
import com.minevex.her.R
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.feed.v3.composer.ComposerCommunityPickerActivity
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import org.junit.Test

/** Job 11: the member reads her communities' posts, then a post with its comments. */
class J11FeedTest : AppTest() {
    @Test fun memberReadsTheFeedAndAPost() {
        signIn("Robin")
        // She has been to the community feed before: its onboarding and guidelines are behind her.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("seen_communities_onboarding", true).putBoolean("seen_communities_guidelines", true).commit()
        val feed = launch(FeedWrapperActivity::class.java)
        waitUntil("the Introductions posts") { feed.shows("Hello from the east side!") }
        // She opens the add button's menu and taps its labelled "Write a post": the composer asks for the community first.
        feed.view<View>(R.id.fab_expand_menu_button).tap()
        feed.window.decorView.tap("Write a post")
        awaitStart(ComposerCommunityPickerActivity::class.java)

        val post = synchronized(api.store) { api.store.posts.first { it.text.startsWith("Hi all!") } }
        val details = launch(PostDetailsActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("her://feed/post/${post.id}")).setClass(app, PostDetailsActivity::class.java))
        waitUntil("the post and its comment") { details.shows(post.text) && details.shows("Welcome! Happy to help.") }
    }
}
