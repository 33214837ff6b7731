package jobs

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.minevex.her.R
import com.minevex.her.settings.AccountInformationActivity
import com.minevex.her.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 18: from settings the member opens her account information, changes her e-mail, and the server keeps it. */
class AccountInformationTest : AppTest() {
    @Test fun memberChangesHerEmail() {
        val me = signIn("Robin")
        val info = openAccountInformation()
        val email = app.getString(R.string.settings_email)
        waitUntil("the e-mail row") { info.shows(email) }
        info.window.decorView.tap(email)
        waitUntil("the e-mail dialog") { shownDialog { it is AlertDialog } != null }
        val dialog = shownDialog { it is AlertDialog } as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("robin@example.org")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()

        // Polls the backend's store under its lock, so the test passes only once the edit has gone
        // over HTTP to the server.
        waitUntil("the e-mail on the server") { synchronized(api.store) { api.store.members[me.id]!!.email == "robin@example.org" } }
    }

    /** West of UTC, OK in the birthday picker without a change keeps her birthday as it is. */
    @Test fun birthdayPickerKeepsHerBirthdayWestOfUtc() {
        val zone = java.util.TimeZone.getDefault()
        val icuZone = android.icu.util.TimeZone.getDefault()
        // Java and ICU keep separate default zones, so both are moved, and the finally block puts
        // both back even when the test fails.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("America/New_York"))
        try {
            val me = signIn("Robin")
            // 631,152,000 s is 1990-01-01 00:00 UTC; in New York (UTC−5 in January) that is 19:00
            // on 31 December 1989, so any conversion through the local day would shift it by one.
            val dob = 631_152_000L // 1 January 1990, midnight UTC
            synchronized(api.store) { api.store.members[me.id]!!.dob = dob }
            // signIn stored her account before the birthday was set; storing it again puts the new
            // dob into the session the device reads.
            storeSession(me)

            val info = openAccountInformation()
            val birthday = app.getString(R.string.settings_dob)
            waitUntil("the birthday row") { info.shows(birthday) }
            info.window.decorView.tap(birthday)
            var picker: DialogFragment? = null
            waitUntil("the birthday picker") { picker = info.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment?; picker?.dialog?.isShowing == true }
            picker!!.dialog!!.findViewById<View>(R.id.okTextView).tap()

            // The toast follows the update's reply, so the dob is read only after the save has
            // come back.
            waitUntil("the birthday saved") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.success_updating_profile) }
            assertEquals(dob, synchronized(api.store) { api.store.members[me.id]!!.dob })
        } finally {
            java.util.TimeZone.setDefault(zone)
            android.icu.util.TimeZone.setDefault(icuZone)
        }
    }

    private fun openAccountInformation(): AccountInformationActivity {
        val settings = launch(SettingsActivity::class.java)
        val row = app.getString(R.string.settings_account_information)
        val list = settings.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
        waitUntil("the row \"$row\"") { list.findPreference<Preference>(row)?.isVisible == true }
        settings.window.decorView.tap(row)
        // Robolectric does not start the next screen itself, so the tap's intent is collected and
        // used to launch it.
        return launch(AccountInformationActivity::class.java, awaitStart(AccountInformationActivity::class.java))
    }
}
