package jobs

import android.content.Intent
import androidx.preference.PreferenceManager
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.gson.JsonParser
import com.minevex.gdpr.GdprActivity
import com.minevex.her.login.LoginActivity
import com.minevex.her.login.profile.FillNewProfileActivity
import com.minevex.her.models.onboarding.ViewPagerItems
import com.minevex.her.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The start-up routing rules (job 1): each session state leads to its own screen. */
class SplashRoutingTest : AppTest() {

    @Test fun eachSessionStateHasItsScreen() {
        launch(SplashActivity::class.java)
        awaitStart(LoginActivity::class.java)

        // A number confirmed but no profile yet: profile creation, with no step forced.
        val phone = newPhone()
        act(null, "POST", "/v4/login/phonenumber/start", """{"phone_number": "$phone"}""")
        val preUser = act(null, "POST", "/v4/login/phonenumber/confirm", """{"phone_number": "$phone", "verification_code": ${api.sentCode(phone)}}""")
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("login_token", JsonParser.parseString(preUser).asJsonObject["token"].asString).putString("LAST_USER_NEW", preUser).commit()
        launch(SplashActivity::class.java)
        assertNull(awaitStart(FillNewProfileActivity::class.java).getSerializableExtra("EXTRA_VIEW_PAGER_START_INDEX"))

        // A finished account that left the onboarding questions unanswered: back to the questions.
        signIn("Robin")
        prefs.edit().putBoolean("KEY_ONBOARDING_DONE_SUCCESSFULLY", false).commit()
        launch(SplashActivity::class.java)
        assertEquals(ViewPagerItems.ProfileProperties,
            awaitStart(FillNewProfileActivity::class.java).getSerializableExtra("EXTRA_VIEW_PAGER_START_INDEX"))

        // Onboarding done, no ad consent decision yet: the consent screen.
        prefs.edit().putBoolean("KEY_ONBOARDING_DONE_SUCCESSFULLY", true).commit()
        ConsentInformation.getInstance(app).consentStatus = ConsentStatus.UNKNOWN
        launch(SplashActivity::class.java)
        awaitStart(GdprActivity::class.java)
    }
}
