/*
 * Shows the verification success dialog and keeps a presenter, created for the VERIFIED status,
 * attached while the dialog is open. The presenter's updateUserStatus callback copies the new
 * status into the app-wide user. Any dismissal runs the caller's callback and detaches the
 * presenter.
 */
package com.minevex.her.verification

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.her.R
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.util.HerApplication

class SuccessfulVerificationDialog(context: Context) : MaterialAlertDialogBuilder(context), VerificationStatusUpdatePresenter.View {

    private val presenter by lazy {
        VerificationStatusUpdatePresenter(HerApplication.instance.verificationService, VerifiedStatus.Status.VERIFIED, HerApplication.instance.threadSpec)
    }

    fun show(callback: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_verification_success, null, false)
        this.setView(view)
        // The builder passes this listener to the dialog it creates, so it must be set before
        // super.show().
        this.setOnDismissListener {
            callback()
            presenter.onViewDetached(this)
        }
        presenter.onViewAttached(this)
        val dialog = super.show()
        view.findViewById<TextView>(R.id.verificationSuccessCta).setOnClickListener { dialog.dismiss() }
    }

    override fun updateUserStatus(status: VerifiedStatus) {
        // When no user is stored, the status is dropped.
        HerApplication.instance.user?.let {
            HerApplication.instance.user = it.copy(verifiedStatus = status)
        }
    }
}
