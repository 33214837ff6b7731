package jobs

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.appyvet.materialrangebar.RangeBar
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.login.LoginActivity
import com.minevex.her.meet.MatchRainbowDialog
import com.minevex.her.meet.NewMeetProfilesRepository
import com.minevex.her.meet.adapter.MeetSwipeAdapter
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.profile.completion.SelectablePillBottomSheetFragment
import com.minevex.her.profile.feelings.FeelingSelectionBottomSheet
import com.minevex.her.settings.FilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.GoogleSignInStandIn
import standin.backend.Api
import standin.backend.Like

/** Rules job 7 rests on: a like returned is a match; a skip is sent and its rewind is a paid feature; her age filter holds;
 *  learning mode counts down her likes; her day's last swipe leaves a timer until midnight, as does opening Meet after it;
 *  an empty For you deck offers her skipped profiles again; a card's feeling invites her own; the nicotine sheet saves her pick. */
class MeetRulesTest : AppTest() {
    /** Each test starts the app's process anew: the Meet deck it holds once per process (statics) goes with the last one. */
    @Before fun newProcess() {
        for (c in listOf(NewMeetProfilesRepository::class.java to "instance", AppInitializer::class.java to "sInstance"))
            c.first.getDeclaredField(c.second).apply { isAccessible = true }.set(null, null)
    }

    private fun meet(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return launch(MainActivity::class.java)
    }

    private fun MainActivity.tapShown(id: Int) = window.decorView.all(id).first { it.isShown }.tap()

    @Test fun likingAMemberWhoLikedHerIsAMatch() {
        val me = signIn("Robin")
        val ava = member("Ava")
        act(ava, "POST", "/v4/likes", """{"id": ${me.id}}""")
        val screen = meet()
        waitUntil("Ava among the profiles") { screen.shows("Ava") }

        screen.tapShown(R.id.newProfileLikeCardView)
        waitUntil("the match screen") { screen.supportFragmentManager.fragments.any { it is MatchRainbowDialog && it.dialog?.isShowing == true } }
        assertTrue(synchronized(api.store) { api.store.matched(me.id, ava.id) })
    }

    @Test fun aSkipReachesTheServerAndItsRewindIsSoldToAnUnpaidMember() {
        val me = signIn("Robin")
        val screen = meet()
        waitUntil("profiles to swipe") { screen.shows("Maya") }

        screen.tapShown(R.id.newProfileSkipCardView)
        waitUntil("the skip to reach the server") { synchronized(api.store) { api.store.skips.any { it.first == me.id } } }
        waitUntil("the rewind button") { screen.window.decorView.all(R.id.profileRewindIcon).any { it.isShown } }
        screen.tapShown(R.id.profileRewindIcon)
        val paywall = awaitStart(PremiumPurchaseActivity::class.java)
        assertEquals(KnownPremiumFeatures.REWIND_PROFILES, paywall.getSerializableExtra("ARG_KNOW_PREMIUM_FEATURE"))
    }

    @Test fun aPaidMemberRewindsHerSkipAndTheProfileIsBackOnTop() {
        val me = signIn("Robin")
        synchronized(api.store) { api.store.members[me.id]!!.apply {
            premiumTier = "platinum"; premiumFeatures += KnownPremiumFeatures.REWIND_PROFILES.id } }
        storeSession(me)
        val screen = meet()
        val deck = screen.view<CardStackView>(R.id.swipeToLikeView)
        fun top() = (deck.adapter as MeetSwipeAdapter).getProfileItem((deck.layoutManager as CardStackLayoutManager).topPosition)?.id
        waitUntil("profiles to swipe") { top() != null && screen.shows("Maya") }
        val skipped = top()

        screen.tapShown(R.id.newProfileSkipCardView)
        waitUntil("the skip to reach the server") { synchronized(api.store) { api.store.skips.any { it.first == me.id } } && top() != skipped }
        waitUntil("the rewind button") { screen.window.decorView.all(R.id.profileRewindIcon).any { it.isShown } }
        screen.tapShown(R.id.profileRewindIcon)
        waitUntil("the skipped profile back on top") { top() == skipped }
        assertTrue(startedNames().none { it == PremiumPurchaseActivity::class.java.name })
    }

    @Test fun herAgeFilterLimitsTheProfilesShown() {
        signIn("Robin")
        val filters = launch(FilterActivity::class.java)
        val bar = filters.view<RangeBar>(R.id.ageRange)
        waitUntil("her age range") { filters.view<TextView>(R.id.displayAge).text.isNotEmpty() }
        // her finger drags the lower pin to 30, on a bar of one tick a year from 18 to "65+" (66)
        val r = 12 * app.resources.displayMetrics.density
        fun x(age: Int) = r + (bar.width - 2 * r) * (age - 18) / 48
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to bar.leftPinValue.toInt(), MotionEvent.ACTION_MOVE to 30, MotionEvent.ACTION_UP to 30))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x(at), bar.height / 2f, 0))
        waitUntil("her new age range") { filters.view<TextView>(R.id.displayAge).text.startsWith("30 - ") }
        filters.onBackPressedDispatcher.onBackPressed()

        val screen = meet()
        waitUntil("profiles aged 30 or more") { screen.shows("Alex") }
        assertFalse(screen.shows("Maya"))
    }

    /** She measures in kilometres and narrows her distance from 80 to 50 km: back in her filters, reset is offered. */
    @Test fun herDistanceOf50KmCanBeReset() {
        signIn("Robin")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("settings_units", true).commit() // as Account information stores it
        val filters = launch(FilterActivity::class.java)
        val bar = filters.view<RangeBar>(R.id.distanceSeekBar)
        waitUntil("her distance") { filters.view<TextView>(R.id.displayDistance).text.toString() == "80 km" }
        // her finger drags the pin from 80 to 50, on a bar of one tick a kilometre from 1 to "160+" (161)
        val r = 12 * app.resources.displayMetrics.density
        fun x(km: Int) = r + (bar.width - 2 * r) * (km - 1) / 160
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 80, MotionEvent.ACTION_MOVE to 50, MotionEvent.ACTION_UP to 50))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x(at), bar.height / 2f, 0))
        waitUntil("her new distance") { filters.view<TextView>(R.id.displayDistance).text.toString() == "50 km" }
        filters.onBackPressedDispatcher.onBackPressed()

        val again = launch(FilterActivity::class.java)
        waitUntil("reset to be offered") { again.view<Toolbar>(R.id.toolbar).menu.findItem(R.id.actionReset).isEnabled }
    }

    /** The server puts her in learning mode (3 likes): Meet shows its banner, which counts down each like. */
    @Test fun learningModeBannerCountsDownHerLikes() {
        val me = member("Robin")
        synchronized(api.store) { api.store.members[me.id]!!.abTests["learning_mode_requirement"] = 3 }
        storeSession(me)
        ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        val screen = meet()
        fun banner(left: Int) = screen.findViewById<View>(R.id.learningModeBanner)
            ?.let { it.isShown && it.texts().contains(screen.getString(R.string.learning_mode_banner_body, left)) } == true
        waitUntil("the learning mode banner") { banner(3) && screen.window.decorView.all(R.id.newProfileLikeCardView).any { it.isShown } }

        screen.tapShown(R.id.newProfileLikeCardView)
        waitUntil("her like counted on the banner") { banner(2) }
    }

    /** She has one like left today: it goes through, and her next swipe is refused, so Meet counts down to midnight. */
    @Test fun afterHerLastSwipeOfTheDayMeetShowsTheTimer() {
        val me = signIn("Robin")
        synchronized(api.store) { repeat(Api.FREE_ACTIONS - 1) { api.store.likes += Like(me.id, -1L - it, false) } }
        val screen = meet()
        waitUntil("profiles to swipe") { screen.shows("Maya") }
        screen.tapShown(R.id.newProfileLikeCardView)
        waitUntil("her last like to reach the server and the next card") {
            synchronized(api.store) { api.store.likes.any { it.from == me.id && it.to > 0 } } && !screen.shows("Maya") }

        // The timer's bar animates without end: frames wait for the clock, as a device's wait for its display.
        ShadowChoreographer.setPaused(true)
        screen.tapShown(R.id.newProfileLikeCardView)
        val timer = screen.findViewById<View>(R.id.emptyStateWithTimer)
        waitUntil("the out-of-swipes timer") { timer.isShown && timer.texts().contains(screen.getString(R.string.d_out_of_swipes_title)) &&
            timer.findViewById<TextView>(R.id.textViewCountDown).text.matches(Regex("\\d\\d:\\d\\d")) }
        assertTrue(timer.texts().contains(screen.getString(R.string.get_premium)))
    }

    /** The + on Maya's feeling opens the feeling sheet: she picks one, writes a line, and it is saved as her feeling. */
    @Test fun feelingSharedFromACardsFeelingSheetIsSavedAsHers() {
        val me = signIn("Robin")
        val maya = api.seededMembers().first()
        act(Account(maya, api.tokenOf(maya)!!, ""), "POST", "/v4/feelings",
            """{"text": "Up for a coffee", "feelings_title": "Feeling", "values": [{"id": 2, "display": "Adventurous", "url": "", "is_selected": true}]}""")
        val screen = meet()
        waitUntil("Maya's feeling") { screen.window.decorView.all(R.id.feelingAddButton).any { it.isShown } }
        screen.tapShown(R.id.feelingAddButton)
        fun sheet() = screen.supportFragmentManager.fragments.filterIsInstance<FeelingSelectionBottomSheet>().firstOrNull()?.view
        waitUntil("the feelings") { sheet()?.texts()?.contains("Cozy") == true }
        val sheet = sheet()!!
        sheet.tap("Cozy")
        sheet.findViewById<View>(R.id.buttonNext).tap()
        waitUntil("the note step") { sheet.findViewById<View>(R.id.buttonUpdate).isShown }
        sheet.findViewById<EditText>(R.id.textInput).setText("Tea and a film tonight.")
        sheet.findViewById<View>(R.id.buttonUpdate).tap()
        waitUntil("her feeling on the server, the sheet closed and Meet's add-a-feeling button gone") {
            synchronized(api.store) { api.store.member(me.id)!!.feeling?.get("text")?.asString } == "Tea and a film tonight." &&
                sheet()?.isShown != true && !screen.view<View>(R.id.buttonAddFeeling).isShown
        }
    }

    /** Remote config turns the nicotine nudge on (fetched as she logs in): after Meet's profiles load, its sheet asks her,
     *  and her pick is stored on her profile as property 10. */
    @Test fun theNicotineSheetStoresHerPickOnHerProfile() {
        api.remoteConfig["sheets_config"] = """{"nicotine_preferences_nudge":true}"""
        // Her phone starts as after a fresh install: Firebase, which lives on in this JVM, forgets an earlier test's fetch
        Firebase.remoteConfig.reset().let { reset -> waitUntil("a fresh remote config") { reset.isComplete } }
        try {
            val me = member("Robin")
            val google = api.providerToken("google", "Robin", "robin@example.com")
            act(me, "POST", "/v4/link/google", """{"token": "$google"}""")
            GoogleSignInStandIn.account = GoogleSignInStandIn.Account("robin@example.com", "Robin", google)
            ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
            AppLovinPrivacySettings.setHasUserConsent(true, app)
            val login = launch(LoginActivity::class.java)
            // The log-in screen fetches remote config and, once it is in, sets up its troubleshooting link
            waitUntil("remote config") { login.findViewById<View>(R.id.textViewTroubleshooting).hasOnClickListeners() }
            login.view<View>(R.id.textViewContinueWithSocial).tap()
            login.view<View>(R.id.loginGoogleButton).tap()
            awaitStart(MainActivity::class.java)

            val screen = meet()
            fun sheet() = screen.supportFragmentManager.fragments.filterIsInstance<SelectablePillBottomSheetFragment>().firstOrNull()
            waitUntil("the nicotine sheet") { sheet()?.dialog?.window?.decorView?.texts()?.containsAll(listOf("Nicotine use", "Vapes")) == true }
            val window = sheet()!!.dialog!!.window!!.decorView
            window.tap("Vapes")
            val save = window.all(R.id.buttonSave).first()
            waitUntil("Save to be enabled") { save.isEnabled }
            save.tap()
            waitUntil("her pick on the server") { synchronized(api.store) { api.store.members[me.id]!!.props[10]?.second?.map { it["id"] } == listOf(635) } }
            waitUntil("the saved notice") { window.texts().contains(screen.getString(R.string.drinking_habits_saved)) }
            waitUntil("the sheet to close") { sheet() == null }
        } finally {
            // The device's next owner starts without this test's remote config, as after a fresh install
            api.remoteConfig.clear()
            Firebase.remoteConfig.reset()
        }
    }

    /** She has skipped everyone nearby: For you offers her skipped profiles again; Verified, a premium preset, shows its own empty state. */
    @Test fun anEmptyForYouDeckShowsTheDefaultEmptyStateAndAPremiumPresetItsOwn() {
        val me = signIn("Robin")
        synchronized(api.store) { api.store.visible(api.store.members[me.id]!!).forEach { api.store.skips += me.id to it.id } }
        val screen = meet()
        waitUntil("For you's empty state") { screen.view<View>(R.id.resetFiltersForMeet).isShown }
        assertFalse(screen.view<View>(R.id.buttonGoToForYou).isShown)

        waitUntil("the Verified preset") { screen.texts().contains("Verified") }
        screen.window.decorView.tap("Verified")
        waitUntil("Verified's own empty state") { screen.view<View>(R.id.buttonGoToForYou).isShown && !screen.view<View>(R.id.resetFiltersForMeet).isShown }
    }

    /** Her likes of the day are spent before she opens Meet: the limit screen counts down to midnight and sells her all her likes. */
    @Test fun openingMeetOutOfLikesShowsTheLimitScreen() {
        val me = signIn("Robin")
        synchronized(api.store) { repeat(Api.FREE_ACTIONS) { api.store.likes += Like(me.id, -1L - it, false) } }
        ShadowChoreographer.setPaused(true) // the timer's bar animates without end
        val screen = meet()
        val timer = screen.findViewById<View>(R.id.emptyStateNewLikes)
        waitUntil("the limit screen") { timer.isShown && timer.texts().contains(screen.getString(R.string.out_of_likes_today)) &&
            timer.findViewById<TextView>(R.id.textViewCountDown).text.matches(Regex("\\d\\d:\\d\\d")) }
        timer.findViewById<View>(R.id.buttonGetPremium).tap()
        val paywall = awaitStart(PremiumPurchaseActivity::class.java)
        assertEquals(KnownPremiumFeatures.WHO_LIKED_YOU, paywall.getSerializableExtra("ARG_KNOW_PREMIUM_FEATURE"))
    }

    /** Her boost runs as she skips her last profile: Meet's empty deck keeps the boost in her toolbar. */
    @Test fun herRunningBoostStaysInTheToolbarWhenHerDeckRunsOut() {
        val me = signIn("Robin")
        act(me, "POST", "/v4/boosts/credits", """{"campaign_id": "welcome-boost"}""")
        act(me, "POST", "/v4/boosts")
        storeSession(me)
        synchronized(api.store) { api.store.visible(api.store.members[me.id]!!).drop(1).forEach { api.store.skips += me.id to it.id } }
        val screen = meet()
        fun boost() = screen.window.decorView.all(R.id.boost).any { it.isShown }
        waitUntil("her boost and her last profile") { boost() && screen.window.decorView.all(R.id.newProfileSkipCardView).any { it.isShown } }

        screen.tapShown(R.id.newProfileSkipCardView)
        waitUntil("the empty deck") { screen.view<View>(R.id.resetFiltersForMeet).isShown }
        assertTrue(boost())
    }
}
