package jobs

import android.view.View
import com.minevex.feature_events.detail.EventDetailActivity
import com.minevex.her.R
import org.junit.Test

/** Job 12: the member opens an event and says she is going. */
class J12EventsTest : AppTest() {
    @Test fun memberGoesToAnEvent() {
        val me = signIn("Robin")
        val screen = launch(EventDetailActivity::class.java, EventDetailActivity.getIntent(app, 1))
        waitUntil("the event") { screen.shows("Picnic in the Park") }

        screen.view<View>(R.id.attendanceButtons).findViewById<View>(R.id.attendLabel).performClick()
        waitUntil("her attendance on the server") { synchronized(api.store) { me.id in api.store.events[1]!!.attending } }
    }
}
