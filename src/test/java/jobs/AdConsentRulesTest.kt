package jobs

import android.view.View
import androidx.preference.PreferenceManager
import com.minevex.gdpr.GdprActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Ad consent (jobs 1 and 5): asked while no decision is known; once she has decided, starting the app later goes straight in. */
class AdConsentRulesTest : AppTest() {
    @Test fun consentIsAskedUntilDecided() {
        signIn("Robin", adConsent = false)
        launch(SplashActivity::class.java)
        val gdpr = launch(GdprActivity::class.java, awaitStart(GdprActivity::class.java))
        gdpr.view<View>(R.id.grantButton).tap()
        awaitStart(MainActivity::class.java)

        // Two days later she starts the app again.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putLong("consent_last_shown", System.currentTimeMillis() - 2 * 86_400_000L).commit()
        launch(SplashActivity::class.java)
        val next = awaitIntent("the next screen") { it.component?.className in listOf(MainActivity::class.java.name, GdprActivity::class.java.name) }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
