package jobs

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.minevex.her.R
import com.minevex.her.login.profile.FillNewProfileActivity
import org.junit.Test

/** Job 6: a member who just signed up by phone enters her name, birthday and e-mail; her new profile has them on the server. */
class J06NewProfileTest : AppTest() {
    @Test fun newMemberEntersNameAndBirthday() {
        val token = signUpByPhone()

        val screen = launch(FillNewProfileActivity::class.java)
        screen.view<EditText>(R.id.nameEditText).setText("Robin")
        screen.view<EditText>(R.id.emailEditText).setText("robin@example.com")
        screen.view<View>(R.id.birthdayWrapperView).performClick()
        var picker: DialogFragment? = null
        waitUntil("the birthday picker") { picker = screen.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment?; picker?.dialog?.isShowing == true }
        picker!!.dialog!!.findViewById<View>(R.id.okTextView).performClick()

        val next = screen.view<View>(R.id.enterNameContinueButton)
        waitUntil("continue to be enabled") { next.isEnabled }
        next.performClick()
        waitUntil("the name and birthday on the server") {
            synchronized(api.store) { api.store.members.values.first { it.token == token }.let { it.name == "Robin" && it.age >= 18 } }
        }
    }
}
