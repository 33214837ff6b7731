/*
 * Timer task that, when run, reads the stored user's profile and checks whether property 10 holds
 * a value from NewMeetPresenter.newNicotineIds. It shows the nicotine sheet only when the config
 * enables the nudge, the stored flag is unset and no such value exists, then sets that flag so
 * later runs skip it.
 */
package com.minevex.her.meet

import java.util.TimerTask

class NicotinePreferencesSheetTask(
    private val presenter: NewMeetPresenter,
    private val view: NewMeetPresenter.View
) : TimerTask() {

    override fun run() {
        // Profile property 10 holds the nicotine preferences
        val nicotineProperty = presenter.userLocalRepository.retrieveUser().profile.properties.firstOrNull {
            it.id == 10
        }
        // A missing property or null values list counts as no preference, so the sheet can still
        // show.
        val hasNicotinePreferences = nicotineProperty?.values?.any {
            NewMeetPresenter.newNicotineIds.contains(it.id)
        } ?: false
        // The nudge flag is compared with true, so a null config value counts as disabled.
        if (
            presenter.sheetsConfig.nicotinePreferencesNudge == true &&
            !presenter.storedVariables.hasSeenNicotinePreferencesSheet() &&
            !hasNicotinePreferences
        ) {
            // TimerTask runs on the timer's thread, so the view call is handed to presenter.ui,
            // and the seen flag is set without waiting for it.
            presenter.ui { view.showNicotinePreferenceSheet() }
            presenter.storedVariables.markHasSeenNicotinePreferencesSheet()
        }
    }
}
