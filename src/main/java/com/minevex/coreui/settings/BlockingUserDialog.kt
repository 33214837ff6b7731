/*
 * Builds a dialog that asks whether to block the named user, with each button wired to a callback
 * from the caller. The builder is handed back unshown.
 */
package com.minevex.coreui.settings

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.R

class BlockingUserDialog(
    private val context: Context,
    private val userName: String,
    private val blockConfirmedCallback: () -> Unit,
    private val dismissCallback: (() -> Unit)? = null,
    private val learnMoreCallback: () -> Unit
) :
    MaterialAlertDialogBuilder(context) {
    init {
        setTitle(context.getString(R.string.block_user_question_title, userName))
        setMessage(R.string.you_wont_see_them_again)
        setPositiveButton(R.string.block) { _, _ -> blockConfirmedCallback() }
        // Cancel runs dismissCallback only when one was given. Back presses and outside taps do
        // not call it.
        setNegativeButton(R.string.cancel) { _, _ -> dismissCallback?.invoke() }
        setNeutralButton(R.string.learn_more) { _, _ ->
            learnMoreCallback()
        }
    }
}
