/*
 * Drives the main screen's likes tab with Robolectric against the test server. Another member
 * first sends a like to the signed-in member through the API. Then likesTab launches the main
 * screen and taps the likes tab. Each test polls with waitUntil until that like has reached the
 * screen, and only then asserts on views. So signIn and act must come before likesTab.
 */
package jobs

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Rules job 8 rests on: on the likes tab an unpaid member's likers are hidden and sold; the featured like leads to its screen. */
class DiscoverRulesTest : AppTest() {
    private fun likesTab(): MainActivity {
        // Location access is granted on the shadow application before launch, so the main screen
        // starts with both permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return launch(MainActivity::class.java).also { it.view<View>(R.id.action_wlm).tap() }
    }

    @Test fun anUnpaidMemberSeesWhoLikedHerBlurredAndIsSoldTheList() {
        val me = signIn("Robin")
        act(member("Ava"), "POST", "/v4/likes", """{"id": ${me.id}}""")
        val screen = likesTab()
        // Polls until the list has bound a view holder at position 0; the safe call turns a list
        // not yet attached into a false check instead of a crash.
        waitUntil("Ava's card among the likes") {
            screen.findViewById<RecyclerView>(R.id.recyclerViewAllLikes)?.findViewHolderForAdapterPosition(0) != null
        }
        val list = screen.view<RecyclerView>(R.id.recyclerViewAllLikes)
        // Exactly one item is expected, the single like sent above.
        assertEquals(1, list.adapter?.itemCount)

        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Blurring is read from visibility: the name card must be shown and the plain name text
        // must not be, and isShown also needs every ancestor visible.
        assertTrue("her card is blurred", card.findViewById<View>(R.id.cardViewName).isShown)
        assertFalse("her name is hidden", card.findViewById<View>(R.id.textViewName).isShown)
        card.tap()
        val paywall = awaitStart(PremiumPurchaseActivity::class.java)
        // The paywall learns which feature it sells from this extra, so WHO_LIKED_YOU shows the
        // tap was routed from the likes list.
        assertEquals(KnownPremiumFeatures.WHO_LIKED_YOU, paywall.getSerializableExtra("ARG_KNOW_PREMIUM_FEATURE"))
    }

    @Test fun theMemberWhoLikedHerIsTheFeaturedLikeAndOpensItsScreen() {
        val me = signIn("Robin")
        act(member("Ava"), "POST", "/v4/likes", """{"id": ${me.id}}""")
        val screen = likesTab()
        waitUntil("Ava as the featured like") {
            // The card must be visible and hold text with the liker's name; == true turns a
            // missing card (null) into false.
            screen.findViewById<View>(R.id.featuredLikeCard)?.let { it.isShown && it.texts().any { t -> t.contains("Ava") } } == true
        }
        val featured = screen.view<View>(R.id.featuredLikeCard)

        featured.tap()
        awaitStart(FeaturedLikeActivity::class.java)
    }
}
