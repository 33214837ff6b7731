package jobs

import android.widget.Button
import com.minevex.her.R
import com.minevex.her.consumables.BoostCreditsActivity
import org.junit.Test

/** Job 16: a member with a boost credit sees it and spends it; the boost starts on the server. */
class J16BoostTest : AppTest() {
    @Test fun memberSpendsHerBoost() {
        val me = signIn("Robin")
        act(me, "POST", "/v4/boosts/credits", """{"campaign_id": "welcome-boost"}""")
        storeSession(me)

        val screen = launch(BoostCreditsActivity::class.java)
        waitUntil("her one boost") { screen.shows(screen.getString(R.string.available_boosts, 1)) }
        screen.view<Button>(R.id.boostCreditsTopButton).tap()
        waitUntil("the boost to run on the server") { synchronized(api.store) { api.store.members[me.id]!!.boostEnd > System.currentTimeMillis() / 1000 } }
    }
}
