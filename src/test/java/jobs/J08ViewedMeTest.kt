package jobs

import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_alllikes.viewedme.ViewedMeActivity
import com.minevex.her.R
import org.junit.Test

/** Job 8: the member sees who viewed her profile. */
class J08ViewedMeTest : AppTest() {
    @Test fun memberSeesWhoViewedHer() {
        val me = signIn("Robin")
        val (maya, alex) = api.seededMembers().take(2).map { member -> Account(member, api.tokenOf(member)!!, "") }
        act(maya, "GET", "/v4/profiles/${me.id}")
        act(alex, "GET", "/v4/profiles/${me.id}")

        val screen = launch(ViewedMeActivity::class.java, ViewedMeActivity.getIntent(app))
        val list = screen.view<RecyclerView>(R.id.discoverRecyclerView)
        waitUntil("the two visitors") { list.adapter?.itemCount == 2 }
    }
}
