package com.minevex.her.incognito

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.minevex.her.R

class EnableIncognitoDialog(context: Context) : MaterialDialog.Builder(context) {

    /**
     * Title, text and buttons are applied on each show, so callers only need the constructor.
     */
    override fun show(): MaterialDialog {
        title(R.string.warning)
        content(R.string.incognito_setting_enabling_description)
        positiveText(R.string.confirm)
        negativeText(R.string.cancel)

        return super.show()
    }
}
