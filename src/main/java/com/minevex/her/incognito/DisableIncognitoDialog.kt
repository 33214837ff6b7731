/*
 * Builds the dialog shown when turning incognito off: a warning title, an explanation and confirm
 * and cancel buttons with no callbacks attached here.
 */
package com.minevex.her.incognito

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.minevex.her.R

class DisableIncognitoDialog {

    /**
     * Returns the dialog associated with disabling
     * incognito
     */
    fun show(context: Context) = MaterialDialog(context)
        .title(R.string.warning)
        .message(R.string.incognito_setting_disabling_description)
        .positiveButton(R.string.confirm)
        .negativeButton(R.string.cancel)

}
