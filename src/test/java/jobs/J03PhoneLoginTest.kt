/*
 * Drives the phone log-in screens against the server that `api` exposes. The first test signs an
 * existing member in with a texted code and checks the token she ends up with. The second takes a
 * newcomer through the country picker to the profile step. The third gives Play an age range under
 * 18 and expects age assurance. The first two share `confirmByCode`: it types the local number,
 * waits until `api` has a code sent to the full number, then types that code one digit per box.
 * Each later screen is launched from the intent `awaitStart` returns, so the test follows the
 * order in which the app starts them.
 */
package jobs

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.minevex.her.login.LoginActivity
import com.minevex.her.login.ageverification.AgeAssuranceActivity
import com.minevex.her.login.phonenumber.PhoneNumberVerificationActivity
import com.minevex.her.login.phonenumber.TransitionScreenActivity
import com.minevex.her.login.phonenumber.countries.CountryPickerActivity
import com.minevex.her.login.profile.FillNewProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import standin.AgeSignalsStandIn

/** Job 3: a member logs in with her phone number and the code the server texted her. */
class J03PhoneLoginTest : AppTest() {
    @Test fun memberLogsInWithTheTextedCode() {
        val me = member("Robin")
        // She decided on ads consent when she first used the app on this phone.
        ConsentInformation.getInstance(app).consentStatus = ConsentStatus.PERSONALIZED
        // Ads consent is set in both places before the log-in screen is launched.
        AppLovinPrivacySettings.setHasUserConsent(true, app)
        launch(LoginActivity::class.java).view<Button>(R.id.loginPhoneButton).tap()
        // The phone-number screen is built from the intent the log-in button started, so it gets
        // the same extras the app passed.
        val screen = launch(PhoneNumberVerificationActivity::class.java, awaitStart(PhoneNumberVerificationActivity::class.java))

        // The full number is what the server texts, and the field takes it without "+1". For "+1"
        // followed by ten digits, only the ten digits are typed. A number without that prefix
        // would be typed unchanged.
        confirmByCode(screen, me.phone, me.phone.removePrefix("+1"))

        awaitStart(MainActivity::class.java)
        // If nothing was stored, the empty-string default is compared, so the assertion fails.
        val stored = PreferenceManager.getDefaultSharedPreferences(app).getString("login_token", "")
        assertEquals(api.tokenOf(me.id), stored)
    }

    /** A newcomer with an Albanian number picks her country, confirms the texted code and goes on to set up her profile. */
    @Test fun newcomerPicksHerCountryAndGoesOnToHerProfile() {
        val screen = launch(PhoneNumberVerificationActivity::class.java)
        screen.view<View>(R.id.countryPickerWrapperView).tap()
        val picker = launch(CountryPickerActivity::class.java, awaitStart(CountryPickerActivity::class.java))
        waitUntil("the countries") { picker.shows("Albania") }
        picker.window.decorView.tap("Albania")
        waitUntil("the picker to close") { picker.isFinishing }
        // The country code must be on screen before the number is typed, or the number would be
        // sent with the default prefix.
        waitUntil("her country's code") { screen.shows("+355") }

        val local = newPhone().removePrefix("+1")
        // The server is asked for the code texted to "+355" plus the local digits, matching the
        // prefix the picker put on screen.
        confirmByCode(screen, "+355$local", local)

        val next = launch(TransitionScreenActivity::class.java, awaitStart(TransitionScreenActivity::class.java))
        assertTrue(next.shows(next.getString(R.string.a_transition_title)))
        awaitStart(FillNewProfileActivity::class.java)
        // The transition screen must close once the profile screen starts.
        assertTrue(next.isFinishing)
    }

    /** Play says she is 16: the log-in screen stops her at age assurance, which sends her to confirm her age with Google. */
    @Config(shadows = [AgeSignalsStandIn::class])
    @Test fun underageMemberIsStoppedAtAgeAssurance() {
        // The reported range of 16 to 17 lies wholly under 18, which is why the under-18 title is
        // expected.
        AgeSignalsStandIn.answer = AgeSignalsResult.builder().setUserStatus(AgeSignalsVerificationStatus.VERIFIED)
            .setAgeLower(16).setAgeUpper(17).build()
        launch(LoginActivity::class.java)
        val screen = launch(AgeAssuranceActivity::class.java, awaitStart(AgeAssuranceActivity::class.java))
        assertTrue(screen.shows(screen.getString(R.string.age_assurance_title_under_18)))
        screen.view<Button>(R.id.ageButtonPrimary).tap()
        // The host of the VIEW intent's data must be the Google account page. If the intent has no
        // data, `null` is compared and the test fails.
        assertEquals("myaccount.google.com", awaitIntent("the Google account page") { it.action == Intent.ACTION_VIEW }.data?.host)
    }

    /** She sends [local] (her number without the country's code) and types the code texted to [phone]. */
    private fun confirmByCode(screen: PhoneNumberVerificationActivity, phone: String, local: String) {
        screen.view<EditText>(R.id.phoneNumberEditText).setText(local)
        val send = screen.view<Button>(R.id.enterPhoneNumberButton)
        // Continue stays disabled until the typed number is accepted.
        waitUntil("continue to be enabled") { send.isEnabled }
        send.tap()
        // The code is recorded by `api` under the full number in `phone`, not under the local
        // digits.
        waitUntil("the code to be texted") { api.sentCode(phone) != null }
        waitUntil("the code page") { screen.view<ViewPager>(R.id.phoneNumberVerificationViewPager).currentItem == 1 }
        // This condition is already true, so the call passes on its first check before the
        // selection is tested.
        waitUntil("the page to settle") { true }
        assertFalse("her number is not selected to be typed over", screen.view<EditText>(R.id.phoneNumberEditText).hasSelection())
        // Reading the code after the wait at 84 means it is not null here. It must have at least
        // four characters, or `substring` throws.
        val code = api.sentCode(phone).toString()

        // Each box gets one character. For the code "4821", box 1 gets "4", box 2 gets "8", and so
        // on. The boxes are filled in order.
        listOf(R.id.verificationCodeDigit1, R.id.verificationCodeDigit2, R.id.verificationCodeDigit3, R.id.verificationCodeDigit4)
            .forEachIndexed { i, id -> screen.view<EditText>(id).setText(code.substring(i, i + 1)); waitUntil("digit") { true } }
        val confirm = screen.view<Button>(R.id.enterVerificationCodeContinueButton)
        waitUntil("the code to be complete") { confirm.isEnabled }
        confirm.tap()
    }
}
