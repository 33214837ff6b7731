package jobs

import android.content.Intent
import com.minevex.her.settings.SettingsActivity
import org.junit.Test

/** Job 18: in the push settings the member turns off notifications for new likes; the server keeps it. */
class J18PushSettingsTest : AppTest() {
    @Test fun memberTurnsOffLikeNotifications() {
        val me = signIn("Robin")
        val screen = launch(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("push_notifications", true))
        waitUntil("the push categories") { screen.shows("New likes") }

        screen.window.decorView.tap("New likes")
        waitUntil("the setting on the server") { synchronized(api.store) { api.store.members[me.id]!!.push["likes"] == false } }
    }
}
