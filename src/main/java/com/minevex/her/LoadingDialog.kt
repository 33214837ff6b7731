/*
 * Builds a non-cancelable material alert dialog showing the loading layout, a please-wait message
 * and the given title.
 */
package com.minevex.her

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LoadingDialog(context: Context, @StringRes title: Int) : MaterialAlertDialogBuilder(context) {

    init {
        setView(R.layout.loading_item)
        setMessage(R.string.please_wait)
        setCancelable(false)
        setTitle(title)
    }
}
