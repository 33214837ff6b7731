package jobs

import android.Manifest
import android.view.View
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.meet.MatchRainbowDialog
import com.minevex.her.meet.adapter.MeetSwipeAdapter
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 7: on the Meet tab the member sees profiles nearby and likes the one on top; the one under it comes up next. */
class J07MeetTest : AppTest() {
    @Test fun memberLikesTheTopProfile() {
        val me = signIn("Robin")
        synchronized(api.store) { api.store.members[me.id]!!.apply { premiumTier = "platinum"; premiumFeatures += KnownPremiumFeatures.REWIND_PROFILES.id } }
        storeSession(me) // she pays for rewind
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = launch(MainActivity::class.java)
        val deck = screen.view<CardStackView>(R.id.swipeToLikeView)
        fun top() = (deck.adapter as MeetSwipeAdapter).getProfileItem((deck.layoutManager as CardStackLayoutManager).topPosition)?.id
        waitUntil("profiles to swipe") { screen.shows("Maya") && top() != null }
        // The ad SDK's own terms dialog comes over whatever screen is up once the SDK's start ends, at a moment of its own.
        assertTrue("a dialog over Meet", shownDialog { it.window.decorView.texts().none { "Terms & Conditions" in it } } == null)
        val (maya, alex) = api.seededMembers().take(2)
        // Alex, the next card, likes her while the deck is shown.
        act(Account(alex, api.tokenOf(alex)!!, ""), "POST", "/v4/likes", """{"id": ${me.id}}""")

        // She skips Maya, then thinks again: the rewind button on the next card brings Maya back on top.
        screen.window.decorView.all(R.id.newProfileSkipCardView).first { it.isShown }.tap()
        waitUntil("the rewind button after the skip") { top() != maya && screen.window.decorView.all(R.id.profileRewindIcon).any { it.isShown } }
        screen.window.decorView.all(R.id.profileRewindIcon).first { it.isShown }.tap()
        waitUntil("Maya back on top") { top() == maya }

        val like = screen.window.decorView.all(R.id.newProfileLikeCardView).first { it.isShown }
        like.tap()
        waitUntil("the like to reach the server") { synchronized(api.store) { api.store.liked(me.id, maya) != null } }
        waitUntil("Alex, who lay under Maya, on top") { top() == alex }

        screen.window.decorView.all(R.id.newProfileLikeCardView).first { it.isShown }.tap()
        waitUntil("the match with Alex") { synchronized(api.store) { api.store.matched(me.id, alex) } }
        waitUntil("the match screen") { screen.supportFragmentManager.fragments.any { it is MatchRainbowDialog && it.dialog?.isShowing == true } }
    }
}
