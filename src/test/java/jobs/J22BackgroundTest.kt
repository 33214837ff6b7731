package jobs

import androidx.preference.PreferenceManager
import com.minevex.her.MainActivity
import com.minevex.her.splash.SplashActivity
import org.junit.Test

/** Job 22: on start, the A/B tests come from the server and are kept for the session. */
class J22BackgroundTest : AppTest() {
    @Test fun abTestsAreFetchedAndKept() {
        signIn("Robin")
        launch(SplashActivity::class.java)
        awaitStart(MainActivity::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        waitUntil("the A/B tests in the cache") { prefs.getString("AB_TESTS_KEY", "").orEmpty().contains("\"feelingsFrequencyInDays\":7") }
    }
}
