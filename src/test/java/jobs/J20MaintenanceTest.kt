/*
 * Starts the app from its splash screen while the server reports maintenance. While the flag
 * holds, refresh on the maintenance screen only shows a toast; once it is cleared, refresh
 * restarts the splash screen and the maintenance screen closes.
 */
package jobs

import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.splash.SplashActivity
import com.minevex.maintenance.MaintenanceMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 20: while the API is down the app shows the maintenance screen; refresh opens the app once it is back. */
class J20MaintenanceTest : AppTest() {
    @Test fun maintenanceScreenWaitsForTheApi() {
        signIn("Robin")
        api.maintenance = true
        launch(SplashActivity::class.java)
        val intent = awaitStart(MaintenanceMainActivity::class.java)

        val screen = launch(MaintenanceMainActivity::class.java, intent)
        screen.view<TextView>(R.id.maintenanceRefreshButton).tap()
        // Waits for any toast first, then compares, so a wrong message fails with its text.
        waitUntil("the not-yet message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.app_not_available_yet), ShadowToast.getTextOfLatestToast())

        api.maintenance = false
        screen.view<TextView>(R.id.maintenanceRefreshButton).tap()
        awaitStart(SplashActivity::class.java)
        waitUntil("the maintenance screen to close") { screen.isFinishing }
    }
}
