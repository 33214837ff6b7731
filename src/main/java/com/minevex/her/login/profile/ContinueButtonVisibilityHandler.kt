/*
 * Maps a boolean to the shared save button's visibility: true shows it, false removes it from the
 * layout with GONE.
 */
package com.minevex.her.login.profile

import android.view.View

internal class ContinueButtonVisibilityHandler(private val activity: FillNewProfileActivity) : (Boolean) -> Unit {
    override fun invoke(addButtonVisible: Boolean) {
        activity.signupQuestionsPickerViewSaveButton.visibility = if (addButtonVisible) View.VISIBLE else View.GONE
    }
}
