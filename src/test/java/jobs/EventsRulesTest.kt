package jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_events.attendees.EventAttendeesActivity
import com.minevex.feature_events.detail.EventDetailActivity
import com.minevex.her.R
import com.minevex.her.feed.FeedItemActivity
import com.minevex.her.feed.FeedWrapperActivity
import com.minevex.her.models.events.FacebookEvent
import com.minevex.her.models.events.PublishFacebookEventResponse
import com.minevex.her.util.HerApplication
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.backend.Event

/** Job 12 beyond "going": who else goes, commenting on an event and adding an event. */
class EventsRulesTest : AppTest() {
    /** "See all" on the detail screen opens the full list of who goes, as the server holds it (names shown once she goes too).
     *  She scrolls through it: once the event's picture has loaded, only the first cards fit on the host's small screen. */
    @Test fun seeingAllWhoGoListsEveryAttendeeFromTheServer() {
        val me = signIn("Robin")
        act(member("Quinn"), "PUT", "/v4/events/attendance", """{"id": 1}""")
        act(me, "PUT", "/v4/events/attendance", """{"id": 1}""")
        val screen = launch(EventDetailActivity::class.java, EventDetailActivity.getIntent(app, 1))
        waitUntil("the event") { screen.shows("Picnic in the Park") }
        screen.view<View>(R.id.textViewSeeAll).tap()

        val attendees = launch(EventAttendeesActivity::class.java, awaitStart(EventAttendeesActivity::class.java))
        val going = synchronized(api.store) { api.store.events[1]!!.attending.map { api.store.members.getValue(it).name } }
        val list = attendees.view<RecyclerView>(R.id.attendeesRecycler)
        val seen = mutableSetOf<String>()
        var at = 0
        waitUntil("everyone going") {
            seen += list.texts()
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(at++ % it) }
            going.all { name -> seen.any { it.startsWith(name) } }
        }
        assertEquals(5, going.size)
    }

    @Test fun commentFromTheDetailScreenReachesTheServer() {
        val me = signIn("Robin")
        val screen = launch(EventDetailActivity::class.java, EventDetailActivity.getIntent(app, 2))
        waitUntil("the event") { screen.shows("Queer Book Club") }

        screen.view<EditText>(R.id.editTextMessageContent).setText("Count me in")
        screen.view<View>(R.id.imageViewSend).tap()
        waitUntil("her comment on the server") {
            synchronized(api.store) { api.store.events[2]!!.comments.any { it.user == me.id && it.text == "Count me in" } }
        }
        waitUntil("her comment in the list") { screen.view<View>(R.id.fragmentContainerView).texts().contains("Count me in") }
    }

    /** A second tap on a comment she already liked keeps her like: only the first tap sends one. */
    @Test fun tappingLikeTwiceOnAnEventCommentKeepsHerLike() {
        val me = signIn("Robin")
        act(member("Maya"), "POST", "/v4/events/comment", """{"id": 1, "comment": "See you there!"}""")
        val screen = openEvent(1)
        waitUntil("the comment") { screen.shows("See you there!") }
        val comment = synchronized(api.store) { api.store.events[1]!!.comments.single() }

        screen.view<View>(R.id.comment_like_layout).tap()
        waitUntil("her like on the server") { synchronized(api.store) { me.id in comment.likes } }
        screen.view<View>(R.id.comment_like_layout).tap()
        // A like sent by the second tap would reach the backend well within two seconds.
        val settled = System.nanoTime() + 2_000_000_000L
        waitUntil("the second tap handled") { System.nanoTime() > settled }
        assertEquals(setOf(me.id), synchronized(api.store) { comment.likes.toSet() })
    }

    /** A comment the server refuses (only spaces) tells her why instead of vanishing silently. */
    @Test fun aCommentTheServerRefusesShowsItsReason() {
        signIn("Robin")
        val screen = openEvent(1)
        waitUntil("the event") { screen.shows("Picnic in the Park") }

        screen.view<EditText>(R.id.message_bar).setText("   ")
        screen.view<View>(R.id.send_comment).tap()
        waitUntil("the server's reason") { ShadowToast.getTextOfLatestToast() == "A comment needs text or a picture" }
    }

    /** The feed's add-event button is how the app adds an event: it opens the events form in the browser. */
    @Test fun addingAnEventFromTheFeedOpensTheEventsForm() {
        signIn("Robin")
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("seen_communities_onboarding", true).putBoolean("seen_communities_guidelines", true).commit()
        val feed = launch(FeedWrapperActivity::class.java)
        waitUntil("the feed") { feed.shows("Hello from the east side!") }
        // The add-event button sits in the feed's button menu: she opens the menu first.
        feed.view<View>(R.id.feedV3FAB).findViewById<View>(R.id.fab_expand_menu_button).tap()
        val addEvent = feed.view<View>(R.id.feedV3FABAddEvent)
        waitUntil("the menu open") { addEvent.alpha == 1f && addEvent.translationY == 0f }
        addEvent.tap()
        val form = awaitIntent("the events form") { it.action == Intent.ACTION_VIEW }
        assertEquals("https://forms.example/to/FORM_ID", form.dataString)
    }

    /** AddFacebookEventActivity publishes through this service; the server's refusal reaches the member as its own words. */
    @Test fun addingAnEventTheServerRefusesGivesItsReason() {
        signIn("Robin")
        val answer = HerApplication.instance.buildEventsDomainService()
            .postFacebookEvent("fb-token", FacebookEvent("Pride Brunch", "2027-06-01T11:00:00+0000", "4242", null)).toBlocking().single()
        assertEquals(PublishFacebookEventResponse.Error("Facebook could not be reached to import the event"), answer)
    }

    /** An event that ends the next day shows the date it ends on. */
    @Test fun anEventIntoTheNextDayShowsTheDayItEnds() {
        signIn("Robin")
        val start = LocalDateTime.of(2030, 6, 15, 18, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        val id = synchronized(api.store) { api.store.nextId().toInt().also { api.store.events[it] = Event(it, null, "Rooftop Drinks",
            "Sunset on the roof.", "San Francisco", "200 Market St", start, start + 8 * 3_600, "https://cdn.app.example/img/event1.png") } }
        val screen = openEvent(id)
        waitUntil("the event") { screen.shows("Rooftop Drinks") }
        // The device puts a narrow no-break space (U+202F) before "PM" and "AM".
        assertEquals("Saturday, Jun 15, 2030, 6:00\u202FPM - Jun 16, 2030, 2:00\u202FAM", screen.view<TextView>(R.id.item_date).text.toString())
    }

    private fun openEvent(id: Int) = open(FeedItemActivity::class.java, Intent(app, FeedItemActivity::class.java)
        .putExtra(FeedItemActivity.ITEM_TYPE, "event").putExtra(FeedItemActivity.ITEM_ID, id))
}
