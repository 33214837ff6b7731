package jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.minevex.her.R
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.feed.filters.FeedFiltersActivity
import com.minevex.her.feed.onboarding.FeedGuidelinesActivity
import com.minevex.her.feed.onboarding.FeedOnboardingActivity
import com.minevex.her.feed.v3.communities.details.CommunityDetailsActivity
import com.minevex.her.feed.v3.composer.ComposerActivity
import com.minevex.her.feed.v3.composer.ComposerCommunityPickerActivity
import com.minevex.her.feed.v3.posts.comments.composer.CommentComposerActivity
import com.minevex.her.feed.v3.posts.details.PostDetailsActivity
import com.minevex.her.models.subscription.KnownPremiumFeatures
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The feed's paths beyond reading: writing a post and a comment, filtering the feed, opening a community, reporting a post. */
class FeedRulesTest : AppTest() {
    @Test fun aPostWrittenInAPickedCommunityReachesThatCommunity() {
        val me = signIn("Robin")
        val picker = open(ComposerCommunityPickerActivity::class.java)
        waitUntil("her communities") { picker.shows("Introductions") }
        picker.window.decorView.tap("Introductions")

        val composer = open(ComposerActivity::class.java, awaitStart(ComposerActivity::class.java))
        composer.view<EditText>(R.id.postEditText).setText("Anyone up for coffee on Sunday?")
        composer.view<View>(R.id.postButton).tap()
        waitUntil("the post on the backend and the composer closed") { synchronized(api.store) { api.store.posts.any { it.user == me.id } } && composer.isFinishing }
        val post = synchronized(api.store) { api.store.posts.first { it.user == me.id } }
        assertEquals("Anyone up for coffee on Sunday?" to 1, post.text to post.community)
    }

    @Test fun aCommentWrittenFromAPostOpenedInTheFeedReachesThatPost() {
        val me = signIn("Robin")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("seen_communities_onboarding", true).putBoolean("seen_communities_guidelines", true).commit()
        val feed = open(FeedWrapperActivity::class.java)
        val post = synchronized(api.store) { api.store.posts.first { it.text == "Hello from the east side!" } }
        waitUntil("the post in the feed") { feed.shows(post.text) }
        feed.window.decorView.textViewsWith(post.text).first().tap()

        val details = open(PostDetailsActivity::class.java, awaitStart(PostDetailsActivity::class.java))
        waitUntil("the post's comment") { details.shows("Welcome! Happy to help.") }
        details.view<View>(R.id.replyToUserPostView).tap()

        val composer = open(CommentComposerActivity::class.java, awaitStart(CommentComposerActivity::class.java))
        composer.view<EditText>(R.id.commentEditText).setText("Try the market on 5th!")
        composer.view<View>(R.id.postButton).tap()
        waitUntil("the comment on the backend and the composer closed") { synchronized(api.store) { post.comments.any { it.user == me.id } } && composer.isFinishing }
        assertEquals("Try the market on 5th!", synchronized(api.store) { post.comments.first { it.user == me.id }.text })
    }

    /** A paid member filters the feed to her matches: the feed then holds only their posts, as the server selects them. */
    @Test fun filteringTheFeedToHerMatchesShowsOnlyTheirPosts() {
        val me = signIn("Robin")
        val maya = synchronized(api.store) { api.store.posts.first { it.text.startsWith("Hi all!") }.user }
        act(Account(maya, api.tokenOf(maya)!!, ""), "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(me, "POST", "/v4/likes", """{"id": $maya}""")
        synchronized(api.store) { api.store.members.getValue(me.id).premiumFeatures += KnownPremiumFeatures.FILTERS.id }
        storeSession(me)
        val feed = openFeed()
        waitUntil("the feed") { feed.shows("Hello from the east side!") }

        shadowOf(feed).clickMenuItem(R.id.action_filters)
        val filters = open(FeedFiltersActivity::class.java, awaitStart(FeedFiltersActivity::class.java))
        filters.view<View>(R.id.feedFiltersMatchesButton).tap()
        filters.onBackPressed()
        waitUntil("only her match's post") { feed.shows("Hi all!") && !feed.shows("Hello from the east side!") }
    }

    /** From the communities tab she opens a community she has not joined: its details and its posts come from the server. */
    @Test fun openingACommunityShowsItsDetailsAndPosts() {
        signIn("Robin")
        val feed = openFeed()
        waitUntil("the communities") { feed.shows("Dating Advice") }
        feed.view<TabLayout>(R.id.feedV3Tabs).getTabAt(1)!!.view.tap()
        val pager = feed.view<ViewPager>(R.id.feedV3ViewPager)
        // The host draws no frames: the pager's scroll moves on here as each drawn frame moves it on a device.
        waitUntil("the communities page in sight") { pager.computeScroll(); pager.currentItem == 1 && pager.scrollX == pager.width }
        feed.window.decorView.tap("Dating Advice")

        val community = open(CommunityDetailsActivity::class.java, awaitStart(CommunityDetailsActivity::class.java))
        waitUntil("the community's post") { community.shows("What is the best first-date spot you know?") }
        assertEquals(true, community.shows("Ask and share."))
    }

    /** A web link to a community (the https form the site shares) opens that community's details and posts. */
    @Test fun aWebCommunityLinkOpensThatCommunity() {
        signIn("Robin")
        val community = open(CommunityDetailsActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://app.example/feed/community/2")).setClass(app, CommunityDetailsActivity::class.java))
        waitUntil("the community's post") { community.shows("What is the best first-date spot you know?") }
        assertEquals(true, community.shows("Ask and share."))
    }

    /** A member in no community sees every community in the communities list, the last one included. */
    @Test fun aMemberInNoCommunitySeesTheLastCommunity() {
        val me = signIn("Robin")
        synchronized(api.store) { api.store.members.getValue(me.id).communities.clear() }
        val feed = openFeed()
        waitUntil("the communities") { feed.shows("Dating Advice") }
        feed.view<TabLayout>(R.id.feedV3Tabs).getTabAt(1)!!.view.tap()
        val pager = feed.view<ViewPager>(R.id.feedV3ViewPager)
        waitUntil("the communities page in sight") { pager.computeScroll(); pager.currentItem == 1 && pager.scrollX == pager.width }
        waitUntil("the last community") { feed.shows("Pride Events") }
    }

    /** A post link whose last part is not a post number closes the post screen instead of crashing the app. */
    @Test fun aPostLinkWithoutAPostNumberClosesThePostScreen() {
        signIn("Robin")
        val details = launch(PostDetailsActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("her://feed/post/latest")).setClass(app, PostDetailsActivity::class.java))
        assertEquals(true, details.isFinishing)
    }

    /** She reports another member's post from its menu, giving a reason: the report reaches the server for that post. */
    @Test fun aPostReportedFromItsMenuReachesTheServer() {
        val me = signIn("Robin")
        val feed = openFeed()
        val post = synchronized(api.store) { api.store.posts.first { it.text == "Hello from the east side!" } }
        waitUntil("the post in the feed") { feed.shows(post.text) }
        postRow(feed, post.text).findViewById<View>(R.id.postReportButtonReportMenuImageView).tap()
        pick(shadowOf(app).latestPopupWindow.contentView.listView(), "Report post")

        waitUntil("the reasons") { reasons(feed)?.adapter?.count ?: 0 > 0 }
        pick(reasons(feed)!!, "Spam")
        waitUntil("the report on the server") {
            synchronized(api.store) { api.store.reports.any { it["by"] == me.id && it["kind"] == "post" && it["id"] == post.id && "spam" in it["body"].toString() } }
        }
    }

    /** Her first visit to the feed opens its onboarding: the community she picks there is joined on the server, and
     *  continuing brings the guidelines, which she agrees to. */
    @Test fun theFeedsFirstVisitJoinsThePickedCommunityThenShowsTheGuidelines() {
        val me = signIn("Robin")
        open(FeedWrapperActivity::class.java)
        val onboarding = open(FeedOnboardingActivity::class.java, awaitStart(FeedOnboardingActivity::class.java))
        waitUntil("the communities to join") { onboarding.shows("Dating Advice") }
        onboarding.window.decorView.tap("Dating Advice")
        val advice = synchronized(api.store) { api.store.communities.values.first { it.name == "Dating Advice" }.id }
        waitUntil("her membership on the server") { synchronized(api.store) { advice in api.store.members.getValue(me.id).communities } }
        onboarding.view<View>(R.id.communitiesOnboardingContinueButton).tap()

        val guidelines = open(FeedGuidelinesActivity::class.java, awaitStart(FeedGuidelinesActivity::class.java))
        guidelines.view<View>(R.id.guidelinesButton).tap()
        assertEquals(true to true, guidelines.isFinishing to
            PreferenceManager.getDefaultSharedPreferences(app).getBoolean("seen_communities_guidelines", false))
    }

    private fun openFeed(): FeedWrapperActivity {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("seen_communities_onboarding", true).putBoolean("seen_communities_guidelines", true).commit()
        return open(FeedWrapperActivity::class.java)
    }

    /** The feed row that shows [text]: the nearest ancestor holding a report button. */
    private fun postRow(feed: FeedWrapperActivity, text: String): View {
        var v: View = feed.window.decorView.textViewsWith(text).first()
        while (v.findViewById<View>(R.id.postReportButtonReportMenuImageView) == null) v = v.parent as View
        return v
    }

    private fun reasons(activity: AppCompatActivity): ListView? =
        activity.supportFragmentManager.findFragmentByTag("ReportBottomDialog")?.view?.findViewById(R.id.reportingReasonsList)

    private fun View.listView(): ListView = this as? ListView ?: (this as android.view.ViewGroup).let { g ->
        (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).listView() }.getOrNull() } }

    /** Picks the list's entry shown as [text], as a finger on that row would. */
    private fun pick(list: ListView, text: String) {
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(null, i, list.adapter.getItemId(i))
    }

    private fun View.textViewsWith(text: String): List<TextView> = when {
        this is TextView && isShown && this.text.contains(text) -> listOf(this)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViewsWith(text) }
        else -> emptyList()
    }
}
