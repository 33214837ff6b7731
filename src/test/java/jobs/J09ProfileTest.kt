/*
 * A member receives a super like, opens the liker's profile from her likes tab and likes her back,
 * and the test checks that the like reaches the server's store.
 */
package jobs

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 9: a member opens another member's profile from her likes, reads it and likes her. */
class J09ProfileTest : AppTest() {
    @Test fun memberReadsAProfileAndLikesHer() {
        val me = signIn("Robin")
        val maya = api.seededMembers().first().let { Account(it, api.tokenOf(it)!!, "") }
        // A super-like credit is claimed before the super like is sent.
        act(maya, "POST", "/v4/superlikes/credits", """{"campaign_id": "welcome-superlike"}""")
        act(maya, "POST", "/v4/likes", """{"id": ${me.id}, "is_super_like": true}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val likes = launch(MainActivity::class.java).also { it.view<View>(R.id.action_wlm).tap() }
        waitUntil("Maya's card among the likes") {
            // `findViewById` may give null until the likes tab is inflated, so the wait uses a
            // safe call.
            likes.findViewById<RecyclerView>(R.id.recyclerViewAllLikes)?.findViewHolderForAdapterPosition(0) != null
        }
        likes.view<RecyclerView>(R.id.recyclerViewAllLikes).findViewHolderForAdapterPosition(0)!!.itemView.tap()

        val screen = launch(ProfileActivity::class.java, awaitStart(ProfileActivity::class.java))
        waitUntil("Maya's profile") { screen.shows("Maya") && screen.shows("Coffee, climbing and bad puns.") }

        screen.view<View>(R.id.cardViewFloatingLike).tap()
        // The like is read under the store's lock.
        waitUntil("the like to reach the server") { synchronized(api.store) { api.store.liked(me.id, maya.id) != null } }
    }
}
