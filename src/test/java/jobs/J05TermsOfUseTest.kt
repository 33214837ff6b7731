package jobs

import android.view.View
import com.minevex.gdpr.termsofuse.TermsOfUseActivity
import com.minevex.her.R
import org.junit.Test

/** Job 5: a member accepts the terms of use; the server records it and the screen closes. */
class J05TermsOfUseTest : AppTest() {
    @Test fun memberAcceptsTheTerms() {
        val me = signIn("Robin")
        val screen = launch(TermsOfUseActivity::class.java)
        screen.view<View>(R.id.termsOfUseCta).tap()
        waitUntil("the acceptance to reach the server") { synchronized(api.store) { api.store.members[me.id]!!.termsAccepted } }
        waitUntil("the screen to close") { screen.isFinishing }
    }
}
