/*
 * Opens the events list from the main screen's navigation, opens one event and marks attendance.
 * The test then checks that her id is among the attendees of the event stored under key 1 on the
 * server.
 */
package jobs

import android.view.View
import com.minevex.feature_events.detail.EventDetailActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import org.junit.Test

/** Job 12: the member lists the events, opens one and says she is going. */
class J12EventsTest : AppTest() {
    @Test fun memberGoesToAnEvent() {
        val me = signIn("Robin")
        val main = launch(MainActivity::class.java)
        main.view<View>(R.id.action_notifications).tap()
        waitUntil("the events listed") { main.shows("Picnic in the Park") }

        main.window.decorView.tap("Picnic in the Park")
        val screen = launch(EventDetailActivity::class.java, awaitStart(EventDetailActivity::class.java))
        waitUntil("the event") { screen.shows("Picnic in the Park") }
        screen.view<View>(R.id.attendanceButtons).findViewById<View>(R.id.attendLabel).tap()
        // `events[1]` is the event stored under key 1. The read holds the store's lock.
        waitUntil("her attendance on the server") { synchronized(api.store) { me.id in api.store.events[1]!!.attending } }
    }
}
