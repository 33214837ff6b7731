package jobs

import android.Manifest
import android.view.View
import com.minevex.her.MainActivity
import com.minevex.her.R
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 7: on the Meet tab the member sees profiles nearby and likes the one on top. */
class J07MeetTest : AppTest() {
    @Test fun memberLikesTheTopProfile() {
        val me = signIn("Robin")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = launch(MainActivity::class.java)
        waitUntil("profiles to swipe") { screen.shows("Maya") }

        val like = screen.window.decorView.all(R.id.newProfileLikeCardView).first { it.isShown }
        like.tap()
        waitUntil("the like to reach the server") { synchronized(api.store) { api.store.likes.any { it.from == me.id } } }
    }
}
