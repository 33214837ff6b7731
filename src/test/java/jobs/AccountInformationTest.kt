package jobs

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.minevex.her.R
import com.minevex.her.settings.AccountInformationActivity
import com.minevex.her.settings.SettingsActivity
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 18: from settings the member opens her account information, changes her e-mail, and the server keeps it. */
class AccountInformationTest : AppTest() {
    @Test fun memberChangesHerEmail() {
        val me = signIn("Robin")
        val settings = launch(SettingsActivity::class.java)
        val row = app.getString(R.string.settings_account_information)
        val list = settings.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
        waitUntil("the row \"$row\"") { list.findPreference<Preference>(row)?.isVisible == true }
        settings.window.decorView.tap(row)

        val info = launch(AccountInformationActivity::class.java, awaitStart(AccountInformationActivity::class.java))
        val email = app.getString(R.string.settings_email)
        waitUntil("the e-mail row") { info.shows(email) }
        info.window.decorView.tap(email)
        waitUntil("the e-mail dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("robin@example.org")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()

        waitUntil("the e-mail on the server") { synchronized(api.store) { api.store.members[me.id]!!.email == "robin@example.org" } }
    }
}
