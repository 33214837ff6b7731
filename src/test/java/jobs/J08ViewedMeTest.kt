package jobs

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_alllikes.viewedme.ViewedMeActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 8: the likes tab counts who viewed the member's profile; from there she sees who they are. */
class J08ViewedMeTest : AppTest() {
    @Test fun memberSeesWhoViewedHer() {
        val me = signIn("Robin")
        val (maya, alex) = api.seededMembers().take(2).map { member -> Account(member, api.tokenOf(member)!!, "") }
        act(maya, "GET", "/v4/profiles/${me.id}")
        act(alex, "GET", "/v4/profiles/${me.id}")
        // Ava likes her, so the likes tab shows its counters.
        act(member("Ava"), "POST", "/v4/likes", """{"id": ${me.id}}""")

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = launch(MainActivity::class.java)
        main.view<View>(R.id.action_wlm).tap()
        waitUntil("two views counted on the likes tab") { main.findViewById<TextView>(R.id.textViewViewMe)?.let { it.isShown && it.text == "2" } == true }
        main.view<View>(R.id.textViewViewMe).tap()

        val screen = launch(ViewedMeActivity::class.java, awaitStart(ViewedMeActivity::class.java))
        val list = screen.view<RecyclerView>(R.id.discoverRecyclerView)
        waitUntil("the two visitors") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // She isn't a paid member: tapping a visitor offers her the upgrade that shows who viewed her.
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(KnownPremiumFeatures.WHO_VIEWED_ME, awaitStart(PremiumPurchaseActivity::class.java).getSerializableExtra("ARG_KNOW_PREMIUM_FEATURE"))
        screen.view<View>(R.id.imageViewBack).tap()
        assertTrue("the back arrow closes the screen", screen.isFinishing)
    }
}
