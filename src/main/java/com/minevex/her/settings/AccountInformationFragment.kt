/*
 * Shows and edits the signed-in user's name, date of birth, email and measurement units as
 * preferences. Each configure method fills one preference from the user held by HerApplication.
 * Its change listener sends an edited copy of createUserForUpdate() through updateUserProfile,
 * whose callback re-runs the same configure method with the returned user, so the text and summary
 * refresh. Date of birth is picked through DatePickerDialog instead of the default preference
 * dialog. The screen closes its activity whenever no user is present.
 */
package com.minevex.her.settings

import android.os.Bundle
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.views.DatePickerDialog
import com.minevex.her.R
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.getAgeInYears
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import com.minevex.her.util.toDate

class AccountInformationFragment : UserInformationPreferenceFragmentCompat() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.setPadding(0, 0, 0, 0)
    }

    /**
     * Closes the host activity on return if the user was cleared while this screen was in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        if (HerApplication.instance.user == null) {
            activity?.finish()
        }
    }

    /**
     * Exits before adding any preferences when there is no user. Otherwise the account entries are
     * added first and the version entries after them, which sets their order on screen.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        if (HerApplication.instance.user == null) {
            activity?.finish()
            return
        }
        addPreferencesFromResource(R.xml.pref_settings_account_information)
        addPreferencesFromResource(R.xml.pref_version)
        val user = HerApplication.instance.user
        user?.let {
            configureName(user = it)
            configureDob(user = it)
            configureEmail(user = it)
            configureMeasurementSystem()
        }
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {

        // Shows nothing while a date picker with this tag is already present, so repeated taps
        // cannot stack two pickers.
        if (fragmentManager?.findFragmentByTag(DatePickerDialog.DATE_PICKER_DIALOG_TAG) != null) {
            return
        }

        // DOBPickerPreference is routed to the custom date picker; every other preference gets the
        // library's default dialog.
        if (preference is DOBPickerPreference) {

            displayPickDOBDialog(preference)

        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    private fun configureName(user: NewUser) {
        // Returns early when the fragment is detached, because getString below needs a context.
        if (context == null) return

        findPreference<EditTextPreference>(getString(R.string.settings_name))?.apply {
            text = user.profile.name
            summary = user.profile.name
            setOnPreferenceChangeListener { _, newValue ->
                val newName = newValue?.toString()

                if (newName?.isNotEmpty() == true) {
                    // Only non-empty names are sent. The new name is set both at the top level and
                    // inside an otherwise empty profile copy.
                    updateUserProfile(createUserForUpdate().copy(name = newName, profile = NewProfile.EMPTY.copy(name = newName))) { newUser ->
                        configureName(newUser)
                    }
                }

                true
            }
        }
    }

    private fun configureDob(user: NewUser) {
        if (context == null) return

        findPreference<DOBPickerPreference>(getString(R.string.settings_dob))?.apply {
            value = user.dobInSeconds
            // The summary shows the age derived from dobInSeconds, not the date itself.
            summary = user.dobInSeconds.toDate().getAgeInYears().toString()
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                newValue?.let {
                    // newValue comes from the date picker through callChangeListener and is cast
                    // to Long seconds. The callback then refreshes this preference with the saved
                    // user.
                    updateUserProfile(createUserForUpdate().copy(dobInSeconds = it as Long)) { newUser ->
                        configureDob(newUser) }
                }
                true
            }
        }
    }

    private fun configureEmail(user: NewUser) {
        if (context == null) return

        findPreference<EditTextPreference>(getString(R.string.settings_email))?.apply {
            // text holds cleanEmail, the value the change check compares against, while the
            // summary shows the email field as stored.
            text = user.cleanEmail
            summary = user.email
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener  { _, newValue ->
                val newEmail = newValue?.toString()

                // Only update when the new email is not empty and differs from the current one
                if (newEmail?.isNotEmpty() == true && newEmail != user.cleanEmail) {
                    updateUserProfile(createUserForUpdate().copy(email = newEmail)) { newUser ->
                        configureEmail(newUser) }
                    // The verification dialog is shown right away, without waiting for the
                    // updateUserProfile callback.
                    displayEmailConfirmationDialog()
                }

                true
            }
        }
    }

    private fun configureMeasurementSystem() {
        context?.let { context ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val preference = findPreference<Preference>("settings_units")
            preference?.let {
                preference.setSummary(if (HerApplication.instance.localeRepository.isMetric()) {
                    R.string.metric
                } else {
                    R.string.imperial
                })
                preference.setOnPreferenceClickListener {
                    EventBus.send(Event.MeasurementUnitsChanged)
                    // Stores the inverse of the current isMetric answer under settings_units.
                    // commit writes synchronously, so the write is done before the summary below
                    // is recomputed from isMetric.
                    preferences.edit()
                        .putBoolean("settings_units", !HerApplication.instance.localeRepository.isMetric()).commit()
                    preference.setSummary(if (HerApplication.instance.localeRepository.isMetric()) {
                        R.string.metric
                    } else {
                        R.string.imperial
                    })
                    true
                }
            }
        }
    }

    private fun displayPickDOBDialog(preference: Preference) {
        activity?.let {
            val fm = it.supportFragmentManager
            // Preselects the stored date of birth, which may be null, and sends the picked value
            // through callChangeListener, so the listener set in configureDob performs the save.
            val dialogFragment = DatePickerDialog
                .newInstance(HerApplication.instance.user?.dobInSeconds) { newValue ->
                    preference.callChangeListener(newValue)

                }
            // Uses DATE_PICKER_DIALOG_TAG, the same tag onDisplayPreferenceDialog checks to avoid
            // opening a second picker.
            dialogFragment.show(fm, DatePickerDialog.DATE_PICKER_DIALOG_TAG)
        }
    }

    private fun displayEmailConfirmationDialog() {
        context?.let {
            // Informational only; the OK button just dismisses the dialog.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.settings_verify_email)
                .setMessage(R.string.settings_verify_email_message)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .show()
        }
    }
}
