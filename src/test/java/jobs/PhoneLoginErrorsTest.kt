/*
 * Enters a number the server refuses, then a valid number with a wrong code, and checks that each
 * error shows and that the fields become editable again. At the end no login token is stored, and
 * the server still holds her original token.
 */
package jobs

import android.widget.Button
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.minevex.her.R
import com.minevex.her.login.phonenumber.PhoneNumberVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Phone log-in (job 3) refuses what the server refuses: a number it can't text, then a wrong code; nothing is stored. */
class PhoneLoginErrorsTest : AppTest() {
    @Test fun badNumberAndWrongCodeAreRefused() {
        val me = member("Robin")
        val screen = launch(PhoneNumberVerificationActivity::class.java)
        val number = screen.view<EditText>(R.id.phoneNumberEditText)
        val send = screen.view<Button>(R.id.enterPhoneNumberButton)

        number.setText("12")
        waitUntil("continue to be enabled") { send.isEnabled }
        send.tap()
        waitUntil("the server's message") { screen.shows("Invalid phone number") }
        waitUntil("the number to be editable again") { number.isEnabled && send.isEnabled }

        // Her stored phone starts with +1; that prefix is removed so only the rest goes into the
        // field.
        number.setText(me.phone.removePrefix("+1"))
        send.tap()
        waitUntil("the code to be texted") { api.sentCode(me.phone) != null }
        // Shifts the texted code by one within 1000..9999, so it is always wrong yet stays four
        // digits: 1234 gives 1235, and 9999 gives (8999 + 1) % 9000 + 1000 = 1000.
        val wrong = ((api.sentCode(me.phone)!! - 1000 + 1) % 9000 + 1000).toString()
        val digits = listOf(R.id.verificationCodeDigit1, R.id.verificationCodeDigit2, R.id.verificationCodeDigit3, R.id.verificationCodeDigit4)
            .map { screen.view<EditText>(it) }
        // Each of the four digit fields gets one character of the wrong code, with a wait after
        // each entry.
        digits.forEachIndexed { i, d -> d.setText(wrong.substring(i, i + 1)); waitUntil("digit") { true } }
        val confirm = screen.view<Button>(R.id.enterVerificationCodeContinueButton)
        waitUntil("the code to be complete") { confirm.isEnabled }
        confirm.tap()

        waitUntil("the code error", 40) { screen.shows(screen.getString(R.string.phone_verification_error)) }
        waitUntil("the code to be editable again") { digits.all { it.isEnabled } && confirm.isEnabled }
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("login_token", ""))
        assertEquals(me.token, api.tokenOf(me.id))
    }
}
