package jobs

import android.view.View
import android.widget.EditText
import com.minevex.feature_events.detail.EventDetailActivity
import com.minevex.her.R
import com.minevex.her.models.events.FacebookEvent
import com.minevex.her.models.events.PublishFacebookEventResponse
import com.minevex.her.util.HerApplication
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 12 beyond "going": commenting on an event and adding an event. */
class EventsRulesTest : AppTest() {
    @Test fun commentFromTheDetailScreenReachesTheServer() {
        val me = signIn("Robin")
        val screen = launch(EventDetailActivity::class.java, EventDetailActivity.getIntent(app, 2))
        waitUntil("the event") { screen.shows("Queer Book Club") }

        screen.view<EditText>(R.id.editTextMessageContent).setText("Count me in")
        screen.view<View>(R.id.imageViewSend).performClick()
        waitUntil("her comment on the server") {
            synchronized(api.store) { api.store.events[2]!!.comments.any { it.user == me.id && it.text == "Count me in" } }
        }
        waitUntil("her comment in the list") { screen.view<View>(R.id.fragmentContainerView).texts().contains("Count me in") }
    }

    /** AddFacebookEventActivity publishes through this service; the server's refusal reaches the member as its own words. */
    @Test fun addingAnEventTheServerRefusesGivesItsReason() {
        signIn("Robin")
        val answer = HerApplication.instance.buildEventsDomainService()
            .postFacebookEvent("fb-token", FacebookEvent("Pride Brunch", "2027-06-01T11:00:00+0000", "4242", null)).toBlocking().single()
        assertEquals(PublishFacebookEventResponse.Error("Facebook could not be reached to import the event"), answer)
    }
}
