package jobs

import android.view.View
import com.minevex.gdpr.termsofuse.TermsOfUseActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import org.junit.Test

/** Job 5: a member who has not accepted the terms of use is taken to them from the main screen; she accepts, the server
 *  records it and the screen closes. */
class J05TermsOfUseTest : AppTest() {
    @Test fun memberAcceptsTheTerms() {
        val me = signIn("Robin")
        launch(MainActivity::class.java)
        val terms = awaitStart(TermsOfUseActivity::class.java)
        val screen = launch(TermsOfUseActivity::class.java, terms)
        screen.view<View>(R.id.termsOfUseCta).tap()
        waitUntil("the acceptance to reach the server") { synchronized(api.store) { api.store.members[me.id]!!.termsAccepted } }
        waitUntil("the screen to close") { screen.isFinishing }
    }
}
