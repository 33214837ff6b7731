package jobs

import com.minevex.her.MainActivity
import com.minevex.her.splash.SplashActivity
import org.junit.Test

/** Job 1: the app starts, checks the API's health and routes a signed-in member to the main screen. */
class J01StartTest : AppTest() {
    @Test fun signedInMemberLandsOnTheMainScreen() {
        signIn("Robin")
        val splash = launch(SplashActivity::class.java)
        awaitStart(MainActivity::class.java)
        waitUntil("the splash screen to finish") { splash.isFinishing }
    }
}
