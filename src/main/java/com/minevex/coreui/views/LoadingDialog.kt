/*
 * Builds a dialog that cannot be cancelled, with a loading layout, a please-wait message and the
 * title string resource passed in.
 */
package com.minevex.coreui.views

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.R

class LoadingDialog(context: Context, title: Int) : MaterialAlertDialogBuilder(context) {

    init {
        setView(R.layout.loading_item)
        setMessage(R.string.please_wait)
        setCancelable(false)
        setTitle(title)
    }
}
