package jobs

import android.widget.Button
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.login.LoginActivity
import com.minevex.her.login.phonenumber.PhoneNumberVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 3: a member logs in with her phone number and the code the server texted her. */
class J03PhoneLoginTest : AppTest() {
    @Test fun memberLogsInWithTheTextedCode() {
        val me = member("Robin")
        // She decided on ads consent when she first used the app on this phone.
        ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        launch(LoginActivity::class.java).view<Button>(R.id.loginPhoneButton).tap()
        val screen = launch(PhoneNumberVerificationActivity::class.java, awaitStart(PhoneNumberVerificationActivity::class.java))

        screen.view<EditText>(R.id.phoneNumberEditText).setText(me.phone.removePrefix("+1"))
        val send = screen.view<Button>(R.id.enterPhoneNumberButton)
        waitUntil("continue to be enabled") { send.isEnabled }
        send.tap()
        waitUntil("the code to be texted") { api.sentCode(me.phone) != null }
        val code = api.sentCode(me.phone).toString()

        listOf(R.id.verificationCodeDigit1, R.id.verificationCodeDigit2, R.id.verificationCodeDigit3, R.id.verificationCodeDigit4)
            .forEachIndexed { i, id -> screen.view<EditText>(id).setText(code.substring(i, i + 1)); waitUntil("digit") { true } }
        val confirm = screen.view<Button>(R.id.enterVerificationCodeContinueButton)
        waitUntil("the code to be complete") { confirm.isEnabled }
        confirm.tap()

        awaitStart(MainActivity::class.java)
        val stored = PreferenceManager.getDefaultSharedPreferences(app).getString("login_token", "")
        assertEquals(api.tokenOf(me.id), stored)
    }
}
