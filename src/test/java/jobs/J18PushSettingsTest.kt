/*
 * Drives the settings path from the main screen's Profile tab into the push preferences, turns off
 * the new-likes entry by tapping its row, and waits for the server's stored push setting to read
 * false.
 */
package jobs

import android.view.View
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.settings.SettingsActivity
import org.junit.Test

/** Job 18: in the push settings the member turns off notifications for new likes; the server keeps it. */
class J18PushSettingsTest : AppTest() {
    @Test fun memberTurnsOffLikeNotifications() {
        val me = signIn("Robin")
        // She opens her settings from the Profile tab's toolbar.
        val main = launch(MainActivity::class.java)
        main.view<View>(R.id.action_profile).tap()
        waitUntil("the Profile tab") { main.window.decorView.all(R.id.homeToolbar).any { it.isShown } }
        main.view<View>(R.id.homeToolbar).findViewById<View>(R.id.imageViewSecondary).tap()
        val screen = launch(SettingsActivity::class.java, awaitStart(SettingsActivity::class.java))
        val list = screen.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
        // A lambda, so each call looks the category up again rather than holding one found before
        // it was filled.
        val push = { list.findPreference<PreferenceCategory>(app.getString(R.string.settings_push_notifications)) }
        waitUntil("the push categories") { (push()?.preferenceCount ?: 0) > 0 }
        // Scrolling brings the row into the list's layout so its title can be found and tapped;
        // first throws if no child is titled "New likes".
        list.scrollToPreference(push()!!.let { c -> (0 until c.preferenceCount).map(c::getPreference).first { it.title == "New likes" } })
        waitUntil("the push categories shown") { screen.shows("New likes") }

        screen.window.decorView.tap("New likes")
        waitUntil("the setting on the server") { synchronized(api.store) { api.store.members[me.id]!!.push["likes"] == false } }
    }
}
