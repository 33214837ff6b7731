package jobs

import android.view.View
import android.widget.Button
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.premium.PaywallDialog
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.util.HerApplication
import com.mirivan.campaign.NamiCampaignManager
import com.mirivan.paywall.component.ComponentPaywallActivity
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.PlayStoreStandIn

/** Job 15: an unpaid member opens the paywall and sees the store's prices; the store takes no payment, she is told so and stays unpaid. */
class J15PremiumTest : AppTest() {
    @Test fun paywallShowsThePricesAndAPurchaseLeavesHerUnpaid() {
        val me = signIn("Robin")
        // As on a device, the app's billing clients (its own and RevenueCat's) connect to the store as it starts
        waitUntil("the app's store connections") { PlayStoreStandIn.connections >= 2 }
        val screen = launch(PremiumPurchaseActivity::class.java, PremiumPurchaseActivity.getIntent(app, "settings"))
        var button: Button? = null
        waitUntil("the paywall with its prices") {
            button = screen.supportFragmentManager.fragments.filterIsInstance<PaywallDialog>().firstOrNull()?.view?.findViewById(R.id.buttonContinue)
            button?.text == screen.getString(R.string.continue_for, PlayStoreStandIn.price("gold_3"))
        }
        button!!.tap()
        waitUntil("the purchase error") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.purchase_error_unknown) }
        assertTrue(HerApplication.instance.user!!.premiumStatus?.premiumFeatures.isNullOrEmpty())
        synchronized(api.store) { assertNull(api.store.members[me.id]!!.premiumTier) }
        assertTrue(!screen.isFinishing)
    }

    /** The campaign route: the paywall vendor's campaign for her label opens the component paywall with the store's prices. */
    @Test fun campaignRouteShowsThePricesAndAPurchaseLeavesHerUnpaid() {
        val me = signIn("Robin")
        val loaded = AtomicBoolean(NamiCampaignManager.allCampaigns().isNotEmpty()) // loaded already by an earlier test in this JVM
        NamiCampaignManager.registerAvailableCampaignsHandler { loaded.set(it.isNotEmpty()) }
        val main = open(MainActivity::class.java)
        waitUntil("the campaigns and products of the paywall vendor") { loaded.get() }
        // As the member hub's premium button does
        PremiumScreenLauncher.Builder().withOrigin("my-profile").build(main).show()
        val paywall = open(ComponentPaywallActivity::class.java, awaitStart(ComponentPaywallActivity::class.java))
        val price = PlayStoreStandIn.price("gold_3")
        waitUntil("the plans with the store's prices") { paywall.shows(price) && paywall.shows(PlayStoreStandIn.price("platinum_12")) }
        paywall.window.decorView.tap("Gold, 3 months\n$price")
        paywall.view<View>(R.id.componentPaywallContinue).tap()
        waitUntil("the purchase refused") { paywall.view<View>(R.id.componentPaywallMessage).isShown }
        assertTrue(HerApplication.instance.user!!.premiumStatus?.premiumFeatures.isNullOrEmpty())
        synchronized(api.store) { assertNull(api.store.members[me.id]!!.premiumTier) }
    }
}
