package jobs

import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 15: an unpaid member opens the paywall; the store sells nothing here, she is told so and stays unpaid. */
class J15PremiumTest : AppTest() {
    @Test fun paywallWithoutAStoreLeavesHerUnpaid() {
        signIn("Robin")
        val screen = launch(PremiumPurchaseActivity::class.java, PremiumPurchaseActivity.getIntent(app, "settings"))
        waitUntil("the price error") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(HerApplication.instance.user!!.premiumStatus?.premiumFeatures.isNullOrEmpty())
        assertTrue(!screen.isFinishing)
    }
}
