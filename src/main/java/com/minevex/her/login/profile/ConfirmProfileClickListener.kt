/*
 * Closes the confirmation dialog first, then emits Unit on the activity's confirm relay so its
 * subscribers react to the confirmed profile.
 */
package com.minevex.her.login.profile

import android.view.View

import androidx.appcompat.app.AlertDialog

class ConfirmProfileClickListener(private val alertD: AlertDialog, private val activity: FillNewProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        alertD.dismiss()
        activity.confirmProfileSubmissionRelay.call(Unit)
    }
}
