/*
 * Checks each discover tab's list against what the test server holds. discoverTabs launches the
 * main screen, opens the likes tab, and swaps its fragment for a tabbed discover fragment opened
 * on the requested tab. listOf then finds the resumed page of a given type and its recycler view.
 * Expected counts are read from the server's store under its lock. Each check polls until the
 * adapter's item count matches.
 */
package jobs

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevex.discoverprofiles.nearby.HerNearByFragment
import com.minevex.discoverprofiles.onlinenow.HerOnlineNowFragment
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.discover.BubbleTabType
import com.minevex.her.discover.DiscoverTabbedFragment
import com.minevex.her.wholikedme.ui.HerWhoLikedMeFragment
import com.minevex.her.whoviewedme.HerWhoViewedMeFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The discover tabs: nearby, online now, who liked her and who viewed her, each listing members from the server. */
class DiscoverTabsTest : AppTest() {
    @Test fun memberSeesNearbyThenOnlineNowProfiles() {
        val me = signIn("Robin")
        val screen = discoverTabs(BubbleTabType.NEARBY)
        // Under the store's lock, counts how many members the server would show the signed-in
        // member, and how many of those are online. The nearby tab must list the first count, the
        // online-now tab the second.
        val (everyone, online) = synchronized(api.store) { api.store.visible(api.store.member(me.id)!!).let { m -> m.size to m.count { it.online } } }

        // listOf returns null until the page is resumed and has a view, so the safe calls keep the
        // check false rather than throwing.
        waitUntil("the nearby tab to list every member") { listOf<HerNearByFragment>(screen)?.adapter?.itemCount == everyone }
        // Switches tabs by tapping the label showing the online indicator string.
        screen.window.decorView.tap(screen.getString(R.string.online_indicator))
        waitUntil("the online-now tab to list the members online") { listOf<HerOnlineNowFragment>(screen)?.adapter?.itemCount == online }
    }

    @Test fun memberSeesWhoLikedHerThenWhoViewedHer() {
        val me = signIn("Robin")
        // Builds accounts for two seeded members from their server tokens so they can call the
        // API; the last field is left empty.
        val (maya, alex) = api.seededMembers().take(2).map { member -> Account(member, api.tokenOf(member)!!, "") }
        // One member likes and views the profile, the other only views it, so the likes tab should
        // hold 1 and the views tab 2.
        act(maya, "POST", "/v4/likes", """{"id": ${me.id}}""")
        act(maya, "GET", "/v4/profiles/${me.id}")
        act(alex, "GET", "/v4/profiles/${me.id}")
        val screen = discoverTabs(BubbleTabType.WHO_LIKED_ME)

        waitUntil("the likes tab to list Maya") { listOf<HerWhoLikedMeFragment>(screen)?.adapter?.itemCount == 1 }
        screen.window.decorView.tap(screen.getString(R.string.views))
        waitUntil("the views tab to list both visitors") { listOf<HerWhoViewedMeFragment>(screen)?.adapter?.itemCount == 2 }
    }

    private fun discoverTabs(initialTab: BubbleTabType): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = launch(MainActivity::class.java)
        // The likes tab is opened first so the container already holds a fragment; replace swaps
        // it and commitNow applies the swap before the screen is returned.
        screen.view<View>(R.id.action_wlm).tap()
        // No screen of this version hosts the tabbed discover screen: the test puts it where the likes tab shows its fragment.
        screen.supportFragmentManager.beginTransaction()
            .replace(R.id.mainFragmentContainer, DiscoverTabbedFragment.getInstance(initialTab)).commitNow()
        return screen
    }

    /** The list of the resumed page of type [F], looked for among the activity's fragments and theirs. */
    private inline fun <reified F : DiscoverFragment> listOf(screen: MainActivity): RecyclerView? =
        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<F>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.discoverRecyclerView)
}
