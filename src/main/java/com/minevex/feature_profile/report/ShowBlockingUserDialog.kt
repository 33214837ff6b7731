/*
 * Shows a three-button confirmation dialog for blocking the named user and hands the tapped button
 * to the caller's callbacks; the dialog itself makes no decision.
 */
package com.minevex.feature_profile.report

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.R

fun Context.showBlockingUserDialog(
    userName: String,
    blockConfirmedCallback: () -> Unit,
    dismissCallback: (() -> Unit)? = null,
    learnMoreCallback: () -> Unit,
){
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.block_user_question_title, userName))
        .setMessage(R.string.you_wont_see_them_again)
        .setPositiveButton(R.string.block) { _, _ ->
            blockConfirmedCallback()
        }
        .setNegativeButton(R.string.cancel) { _, _ ->
            dismissCallback?.invoke()
        }
        .setNeutralButton(R.string.learn_more) { _, _ ->
            learnMoreCallback.invoke()
        }.show()
}
