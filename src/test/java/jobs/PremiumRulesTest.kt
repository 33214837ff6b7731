/*
 * Checks what the app unlocks for a paid member, how campaign credits and paywalls behave, and
 * that the cancellation steps send her reason. makePaid writes the paid state straight into her
 * server record and then stores the session, so the next screen launched sees it. The purchase
 * tests expect the payment to be refused and her boost count to stay 0. row waits until the
 * settings list holds its support row before it looks up the row it needs.
 */
package jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.minevex.cancellationflow.main.CancellationActivity
import com.minevex.cancellationflow.main.CancellationFlowActivity
import com.minevex.cancellationflow.main.input.ui.TellUsMoreCancellationFlowActivity
import com.minevex.cancellationflow.main.optionlist.ui.CancellationFlowOptionListActivity
import com.minevex.her.DeepLinkActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.consumables.BoostCreditsActivity
import com.minevex.her.consumables.BoostPurchaseActivity
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.settings.SettingsActivity
import com.minevex.her.thirstmode.ThirstModeCreditActivity
import com.minevex.her.thirstmode.ThirstModePurchaseActivity
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallActivity
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.PlayStoreStandIn

/** Rules jobs 15-17 rest on: what a paid state unlocks, credits given by a campaign, the cancellation steps. */
class PremiumRulesTest : AppTest() {
    /** The store never sells here: the test alone makes her paid, in the account the server holds. */
    private fun makePaid(me: Account) {
        // Sets the tier and adds the Who Liked You and Incognito feature ids under the store's
        // lock; !! fails the test if she has no record.
        synchronized(api.store) { api.store.members[me.id]!!.apply {
            premiumTier = "platinum"; premiumFeatures += listOf(KnownPremiumFeatures.WHO_LIKED_YOU.id, KnownPremiumFeatures.INCOGNITO.id) } }
        storeSession(me)
    }

    @Test fun onlyAPaidMemberManagesHerSubscription() {
        val me = signIn("Robin")
        val unpaid = launch(SettingsActivity::class.java)
        // Unpaid, the manage row is hidden and the premium button shows; after makePaid both flip.
        assertFalse(row(unpaid, R.string.settings_manage_subscription).isVisible)
        assertEquals(View.VISIBLE, unpaid.view<View>(R.id.buttonSettingsPremium).visibility)

        makePaid(me)
        val paid = launch(SettingsActivity::class.java)
        val manage = row(paid, R.string.settings_manage_subscription)
        assertTrue(manage.isVisible)
        assertEquals(View.GONE, paid.view<View>(R.id.buttonSettingsPremium).visibility)
        (paid.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat).scrollToPreference(manage)
        waitUntil("her subscription row") { paid.shows(manage.title.toString()) }
        paid.window.decorView.tap(manage.title.toString())
        awaitStart(CancellationActivity::class.java)
    }

    /** The settings row, once the list is set up for her. */
    private fun row(screen: SettingsActivity, key: Int): Preference {
        val list = screen.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
        // The support row marks the list as built for her; without this wait, the key lookup could
        // run on an empty list.
        waitUntil("her settings") { list.findPreference<Preference>(app.getString(R.string.settings_support)) != null }
        // !! fails the test if the requested row is absent.
        return list.findPreference(app.getString(key))!!
    }

    @Test fun aCampaignLinkCreditsHerThirstMode() {
        val me = signIn("Robin")
        // setClass sends the campaign link, with its campaign_id query, straight to
        // ThirstModeCreditActivity instead of through link resolution.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("her://boosts/apply?campaign_id=welcome-boost")).setClass(app, ThirstModeCreditActivity::class.java)
        val screen = launch(ThirstModeCreditActivity::class.java, link)
        // The expected text is available_boosts formatted with 1; the button must then offer to
        // turn the boost on, and the server must hold 1 boost.
        waitUntil("her credited boost") { screen.shows(screen.getString(R.string.available_boosts, 1)) }
        assertEquals(screen.getString(R.string.turn_on_boost), screen.view<Button>(R.id.thirstModeCreditsTopButton).text.toString())
        synchronized(api.store) { assertEquals(1, api.store.members[me.id]!!.boosts) }
    }

    /** The boost paywall prices the backend's boosts as the store lists them; the store takes no payment: she is told, no boost. */
    @Test fun aBoostTheStoreDoesNotSellLeavesHerWithout() {
        val me = signIn("Robin")
        // apply runs these calls on the credits activity, whose buy button starts
        // BoostPurchaseActivity.
        launch(BoostCreditsActivity::class.java).apply {
            waitUntil("the buy button") { shows(getString(R.string.button_boost_title)) }
            view<Button>(R.id.boostCreditsTopButton).tap()
        }
        val paywall = launch(BoostPurchaseActivity::class.java, awaitStart(BoostPurchaseActivity::class.java))
        // The expected subtitle is bpp_subtitle formatted with the price listed for boost_1 and
        // with 30.
        waitUntil("the boost's price") { paywall.shows(paywall.getString(R.string.bpp_subtitle, PlayStoreStandIn.price("boost_1"), 30)) }
        paywall.view<Button>(R.id.boostPurchaseButton).tap()
        waitUntil("the purchase error") {
            // Any showing dialog whose texts include the load-error message counts; the server
            // must then still report 0 boosts.
            shownDialog { it.window!!.decorView.texts().contains(paywall.getString(R.string.boost_load_error_message)) } != null
        }
        synchronized(api.store) { assertEquals(0, api.store.members[me.id]!!.boosts) }
    }

    /** The thirst-mode link, while she has no boost, opens its paywall priced as the store lists the boost; the store takes no payment: she is told, no boost. */
    @Test fun theThirstModePaywallTheStoreDoesNotSellLeavesHerWithout() {
        val me = signIn("Robin")
        // The thirst_mode link goes through DeepLinkActivity, which the test expects to start the
        // purchase paywall awaited on the next line while she has no boost.
        launch(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("her://thirst_mode")).setClass(app, DeepLinkActivity::class.java))
        val paywall = launch(ThirstModePurchaseActivity::class.java, awaitStart(ThirstModePurchaseActivity::class.java))
        waitUntil("the boost's price") { paywall.shows(paywall.getString(R.string.bpp_subtitle, PlayStoreStandIn.price("boost_1"), 30)) }
        paywall.view<Button>(R.id.purchaseButton).tap()
        waitUntil("the purchase error") {
            shownDialog { it.window!!.decorView.texts().contains(paywall.getString(R.string.thirst_mode_load_error_message)) } != null
        }
        synchronized(api.store) { assertEquals(0, api.store.members[me.id]!!.boosts) }
    }

    /** Her super likes on the server show in the sheet her link opens; its button opens the super-like paywall with the store's prices. */
    @Test fun herSuperLikesShowAndTheirPaywallListsThem() {
        val me = signIn("Robin")
        // The welcome campaign credits her one super like on the server, and storeSession runs
        // before the launch so MainActivity starts with it.
        act(me, "POST", "/v4/superlikes/credits", """{"campaign_id": "welcome-superlike"}""")
        storeSession(me)
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("her://wildflowers")).setClass(app, MainActivity::class.java))
        var sheet: View? = null
        waitUntil("her one super like") {
            sheet = main.supportFragmentManager.fragments.filterIsInstance<SuperLikeBottomSheet>().firstOrNull()?.view
            // The sheet passes once its texts contain wildflowers_left formatted with 1.
            sheet?.texts()?.contains(main.getString(R.string.wildflowers_left, "1")) == true
        }
        sheet!!.findViewById<View>(R.id.buttonPrimaryWildflower).tap()
        val paywall = launch(ConsumablesPaywallActivity::class.java, awaitStart(ConsumablesPaywallActivity::class.java))
        waitUntil("the super likes' price") { paywall.shows(PlayStoreStandIn.price("superlike_5")) }
    }

    @Test fun herReasonTypedInTheStepsReachesTheServer() {
        val me = signIn("Robin")
        makePaid(me)
        launch(CancellationFlowActivity::class.java)
        val list = launch(CancellationFlowOptionListActivity::class.java, awaitStart(CancellationFlowOptionListActivity::class.java))
        // The other-reason option leads to the free-text step; the server check below expects the
        // reason stored as the pair of 6 and her text.
        list.view<RadioButton>(R.id.otherReasonButton).tap()
        list.view<View>(R.id.continueButton).tap()
        val step = launch(TellUsMoreCancellationFlowActivity::class.java, awaitStart(TellUsMoreCancellationFlowActivity::class.java))
        step.view<EditText>(R.id.textInput).setText("Too few events near me")
        step.view<View>(R.id.cancelButton).tap()
        // Cancelling opens the subscriptions page; dataString may be null, so orEmpty keeps the
        // match from throwing.
        awaitIntent("the store's subscriptions page") { it.dataString.orEmpty().startsWith("https://play.google.com/store/account/subscriptions") }
        waitUntil("her reason on the server") { synchronized(api.store) { api.store.members[me.id]!!.cancelReason == (6 to "Too few events near me") } }
    }
}
