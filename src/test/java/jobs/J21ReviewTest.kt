package jobs

import android.view.View
import androidx.preference.PreferenceManager
import com.minevex.her.R
import com.minevex.review.ReviewActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 21: the review prompt is shown once; rating asks the server for the trial, which stays refused, and the member closes it. */
class J21ReviewTest : AppTest() {
    @Test fun memberRatesAndClosesThePrompt() {
        signIn("Robin")
        val screen = launch(ReviewActivity::class.java)
        waitUntil("the prompt to be recorded") { PreferenceManager.getDefaultSharedPreferences(app).getBoolean("HAS_REVIEWED_BEFORE", false) }

        val rate = screen.view<View>(R.id.buttonRateTheApp)
        rate.tap()
        waitUntil("the refused trial") { rate.isEnabled }
        assertTrue(startedNames().none { it.contains("play.google") })
        assertFalse(screen.isFinishing)

        screen.view<View>(R.id.imageViewClose).tap()
        waitUntil("the prompt to close") { screen.isFinishing }
    }
}
