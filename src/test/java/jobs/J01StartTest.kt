package jobs

import com.minevex.her.MainActivity
import com.minevex.her.splash.SplashActivity
import org.junit.Test
import org.robolectric.shadows.ShadowBuild

/** Job 1: the app starts, checks the API's health and routes a signed-in member to the main screen. */
class J01StartTest : AppTest() {
    @Test fun signedInMemberLandsOnTheMainScreen() {
        signIn("Robin")
        val splash = launch(SplashActivity::class.java)
        awaitStart(MainActivity::class.java)
        waitUntil("the splash screen to finish") { splash.isFinishing }
    }

    /** On a device whose model name holds a non-ASCII letter, the app still reaches the API: Meet shows profiles. */
    @Test fun deviceWithNonAsciiModelNameStillGetsProfiles() {
        ShadowBuild.setModel("Pixel Ü")
        signIn("Robin")
        launch(SplashActivity::class.java)
        val main = launch(MainActivity::class.java, awaitStart(MainActivity::class.java))
        waitUntil("profiles to swipe") { main.shows("Maya") }
    }
}
