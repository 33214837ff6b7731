package jobs

import android.view.View
import android.widget.RadioButton
import com.minevex.cancellationflow.main.CancellationActivity
import com.minevex.her.R
import org.junit.Test

/** Job 17: a member gives her reason for cancelling and is sent to the store's subscription page. */
class J17CancellationTest : AppTest() {
    @Test fun memberCancelsWithAReason() {
        signIn("Robin")
        val screen = launch(CancellationActivity::class.java, CancellationActivity.getIntent(app))
        screen.view<RadioButton>(R.id.tooExpensiveButton).tap()
        screen.view<View>(R.id.continueButton).tap()
        awaitIntent("the store's subscriptions page") { it.dataString.orEmpty().startsWith("https://play.google.com/store/account/subscriptions") }
    }
}
