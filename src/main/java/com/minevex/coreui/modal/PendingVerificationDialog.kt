/*
 * Shows a dialog built from dialog_verification_pending, and its CTA button closes it. The
 * callback is tied to the dismiss listener, so it runs on any dismissal, including back presses
 * and outside taps, not only on the CTA.
 */
package com.minevex.coreui.modal

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.R

class PendingVerificationDialog(context: Context) : MaterialAlertDialogBuilder(context) {
    fun show(callback: () -> Unit) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_verification_pending, null, false)

        setView(view)
        setOnDismissListener { callback() }

        val dialog = super.show()
        view.findViewById<TextView>(R.id.verificationPendingCta)
            .setOnClickListener { dialog.dismiss() }
    }
}
