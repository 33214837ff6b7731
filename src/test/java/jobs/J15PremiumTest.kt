package jobs

import android.widget.Button
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.premium.PaywallDialog
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.PlayStoreStandIn

/** Job 15: an unpaid member opens the paywall and sees the store's prices; the store takes no payment, she is told so and stays unpaid. */
class J15PremiumTest : AppTest() {
    @Test fun paywallShowsThePricesAndAPurchaseLeavesHerUnpaid() {
        val me = signIn("Robin")
        // As on a device, the app's billing clients (its own, RevenueCat's and the paywall vendor's) connect to the store
        // as it starts and shows its main screen, from where she opens the paywall
        open(MainActivity::class.java)
        waitUntil("the app's store connections") { PlayStoreStandIn.connections >= 3 }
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
}
