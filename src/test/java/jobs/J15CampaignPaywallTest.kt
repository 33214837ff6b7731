package jobs

import android.view.View
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.util.HerApplication
import com.mirivan.campaign.NamiCampaignManager
import com.mirivan.paywall.component.ComponentPaywallActivity
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.PlayStoreStandIn

/**
 * Job 15 by the paywall vendor's campaigns. A class of its own, so that it runs in a JVM of its own: the vendor's SDK
 * is configured once a process, by the first app that starts in it, and keeps that app's store.
 */
class J15CampaignPaywallTest : AppTest() {
    /** The campaign route: the paywall vendor's campaign for her label opens the component paywall with the store's prices. */
    @Test fun campaignRouteShowsThePricesAndAPurchaseLeavesHerUnpaid() {
        val me = signIn("Robin")
        val loaded = AtomicBoolean(NamiCampaignManager.allCampaigns().isNotEmpty())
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
