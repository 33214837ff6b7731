/*
 * Runs a two-step confirmation for turning off incognito. show() opens a first prompt, and its
 * positive button raises a non-cancelable loading dialog and a warning. Confirming the warning
 * calls onConfirmDisableIncognito but leaves the loading dialog up, so the caller ends it with
 * hide().
 */
package com.minevex.coreui.modal

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.minevex.coreui.R

class IncognitoDialog(
    private val context: Context,
    private val onConfirmDisableIncognito: () -> Unit
) {

    /**
     * Created once on first use and then reused, so hide() dismisses the same instance that was
     * shown.
     */
    private val loadingDialog by lazy {
        MaterialDialog(context)
            .title(R.string.incognito_disabling)
            .cancelable(false)
            .customView(R.layout.loading_item)
    }

    private fun getCommunityDisableDialog(): MaterialDialog = MaterialDialog(context)
        .title(R.string.incognito_disable)
        .message(R.string.you_are_incognito_description)
        .positiveButton(R.string.disable) {
            // The loading dialog opens before the confirmation so it sits beneath it. It cannot be
            // cancelled, and only hide() or backing out of the confirmation dismisses it.
            loadingDialog.show()
            getConfirmDisableDialog().show()
        }
        .negativeButton(R.string.cancel)

    /**
     * Built fresh on each call; declining it and cancelling it both lead to hide().
     */
    private fun getConfirmDisableDialog(): MaterialDialog = MaterialDialog(context)
        .title(R.string.warning)
        .message(R.string.incognito_setting_disabling_description)
        .positiveButton(R.string.confirm) {
            onConfirmDisableIncognito()
        }
        .negativeButton(R.string.cancel) { hide() }
        .onCancel { hide() }

    fun show() {
        getCommunityDisableDialog().show()
    }

    fun hide() {
        loadingDialog.dismiss()
    }
}
