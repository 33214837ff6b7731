/*
 * Shows a verification-pending dialog from a custom layout and reports its dismissal through a
 * callback, whichever way the dialog closes.
 */
package com.minevex.her.verification

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.her.R

class PendingVerificationDialog(context: Context) : MaterialAlertDialogBuilder(context) {

    fun show(callback: () -> Unit) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_verification_pending, null, false)
        setView(view)
        // Fires on every dismissal, including the one triggered by the button below.
        setOnDismissListener { callback() }
        val dialog = super.show()
        // The listener is attached after showing because it needs the dialog returned by
        // super.show().
        val dismissButton = view.findViewById<TextView>(R.id.verificationPendingCta)
        dismissButton.setOnClickListener { dialog.dismiss() }
    }
}
