/*
 * Drives the new-profile form, the privacy screen and a resumed onboarding step through their
 * activities, then checks the shared api.store to see what reached the server. Each test signs up
 * or signs in first, launches the screen, acts on its views and waits on conditions, reading the
 * store only inside synchronized(api.store) blocks. The onboarding test writes stored variables
 * and a preference before it launches the splash, so that order of calls matters.
 */
package jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.google.android.material.textfield.TextInputLayout
import com.minevex.her.GsonProvider
import com.minevex.her.R
import com.minevex.her.login.GsonOnboardingQuestion
import com.minevex.her.login.profile.FillNewProfileActivity
import com.minevex.her.settings.SettingsActivity
import com.minevex.her.splash.SplashActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** Rules of the new profile (job 6) and the privacy options (job 5). */
class NewProfileRulesTest : AppTest() {

    /** An empty or blank name keeps Continue off; an invalid e-mail is refused on Continue and nothing reaches the server. */
    @Test fun emptyNameAndBadEmailAreRefused() {
        // The token from sign-up is the only handle on this new member, and the end of the test
        // uses it to find her record in the store.
        val token = signUpByPhone()

        val screen = launch(FillNewProfileActivity::class.java)
        screen.view<EditText>(R.id.emailEditText).setText("robin@")
        screen.view<View>(R.id.birthdayWrapperView).tap()
        var picker: DialogFragment? = null
        // The lambda both looks the picker up by tag and records it, so when the wait ends picker
        // holds the fragment whose dialog is showing; the safe cast yields null until that
        // fragment is added.
        waitUntil("the birthday picker") { picker = screen.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment?; picker?.dialog?.isShowing == true }
        picker!!.dialog!!.findViewById<View>(R.id.okTextView).tap()

        val name = screen.view<EditText>(R.id.nameEditText)
        val next = screen.view<View>(R.id.enterNameContinueButton)
        // With a birthday and an e-mail filled in but no name, Continue must stay off; waiting for
        // the birthday text first keeps the check from passing only because the date was not set
        // yet.
        waitUntil("the birthday") { screen.view<android.widget.TextView>(R.id.birthdayEditText).text.isNotEmpty() }
        assertFalse(next.isEnabled)
        name.setText("   ")
        // The condition is already true, so this wait ends at its first check; all it adds is one
        // pass through the helper after the blank name is typed and before the assertion.
        waitUntil("the name") { true }
        assertFalse(next.isEnabled)

        name.setText("Robin")
        waitUntil("continue to be enabled") { next.isEnabled }
        next.tap()
        waitUntil("the e-mail error") { screen.view<TextInputLayout>(R.id.emailEditTextLayout).error == screen.getString(R.string.please_enter_valid_email) }
        // first throws if no member holds this token; her name must not read Robin, since the bad
        // e-mail stopped Continue before anything was sent.
        assertFalse(synchronized(api.store) { api.store.members.values.first { it.token == token }.name == "Robin" })
    }

    /** Settings → Privacy options → Stop using my data, confirmed: the server stops targeting her and the screen says so. */
    @Test fun stopUsingMyDataReachesTheServer() {
        val me = signIn("Robin")
        val settings = launch(SettingsActivity::class.java)
        val text = app.getString(R.string.settings_privacy_options)
        val list = settings.supportFragmentManager.findFragmentById(R.id.content) as PreferenceFragmentCompat
        waitUntil("the privacy row") { list.findPreference<androidx.preference.Preference>(text)?.isVisible == true }
        list.scrollToPreference(text)
        waitUntil("the privacy row shown") { settings.shows(text) }
        settings.window.decorView.tap(text)
        // The privacy screen is matched by class name and then built through Class.forName, so
        // this test holds no compile-time reference to that class.
        val intent = awaitIntent("PrivacyOptionsActivity") { it.component?.className == "com.minevex.feature_privacyoptions.PrivacyOptionsActivity" }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        screen.view<View>(R.id.stopUsingMyDataTextView).tap()
        val confirmation = { dialog: Dialog -> dialog.findViewById<View>(R.id.dialogConfirmButton) != null }
        waitUntil("the confirmation dialog") { shownDialog(confirmation) != null }
        shownDialog(confirmation)!!.findViewById<View>(R.id.dialogConfirmButton).tap()

        // Waits for dataAccess to become 0 on the server; the assertion below checks it again once
        // the confirmation message shows.
        waitUntil("the choice on the server") { synchronized(api.store) { api.store.members[me.id]!!.dataAccess == 0 } }
        waitUntil("the confirmation") { screen.shows(screen.getString(R.string.gdpr_stop_using_my_data_confirmation_message)) }
        assertEquals(0, synchronized(api.store) { api.store.members[me.id]!!.dataAccess })
    }

    /** Back in an onboarding left at its optional Pronouns step, she picks one and continues: it is saved to her profile. */
    @Test fun pickOnAnOptionalIdentityStepIsSaved() {
        val me = signIn("Robin")
        val step = """{"type": "profile_property", "is_required": false, "subtitle": "Pronouns", "property": ${act(me, "GET", "/v4/properties/1")}}"""
        SharedPreferencesStoredVariables().remainingOnboardingSteps = listOf(GsonProvider.instance.fromJson(step, GsonOnboardingQuestion::class.java).toOnboardingStep())
        // commit writes the flag before the splash launches; together with the single remaining
        // step, this is the state the test expects to bring her back to FillNewProfileActivity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_ONBOARDING_DONE_SUCCESSFULLY", false).commit()
        launch(SplashActivity::class.java)
        val screen = open(FillNewProfileActivity::class.java, awaitStart(FillNewProfileActivity::class.java))

        waitUntil("the pronouns step") { screen.shows("she/her") }
        screen.window.decorView.tap("she/her")
        screen.view<View>(R.id.saveButton).tap()
        // Passes only when the stored values of property 1 are exactly one option, with id 11.
        waitUntil("her pronouns on the server") { synchronized(api.store) { api.store.members[me.id]!!.props[1]?.second?.map { it["id"] } } == listOf(11) }
    }
}
