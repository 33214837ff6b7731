package jobs

import android.view.View
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import org.junit.Test

/** Job 9: a member opens another member's profile, reads it and likes her. */
class J09ProfileTest : AppTest() {
    @Test fun memberReadsAProfileAndLikesHer() {
        val me = signIn("Robin")
        val maya = api.seededMembers().first()
        val screen = launch(ProfileActivity::class.java, ProfileActivity.newIntent(app, maya))
        waitUntil("Maya's profile") { screen.shows("Maya") && screen.shows("Coffee, climbing and bad puns.") }

        screen.view<View>(R.id.cardViewFloatingLike).performClick()
        waitUntil("the like to reach the server") { synchronized(api.store) { api.store.liked(me.id, maya) != null } }
    }
}
