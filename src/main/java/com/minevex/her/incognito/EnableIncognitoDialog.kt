/*
 * Builds and shows a Material Dialogs warning that asks for confirmation before incognito mode is
 * enabled.
 */
package com.minevex.her.incognito

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.minevex.her.R

class EnableIncognitoDialog(private val context: Context) {

    /**
     * Returns the already shown dialog, and neither button is given a callback here.
     */
    fun show(): MaterialDialog = MaterialDialog(context).show {
        title(R.string.warning)
        message(R.string.incognito_setting_enabling_description)
        positiveButton(R.string.confirm)
        negativeButton(R.string.cancel)
    }
}
