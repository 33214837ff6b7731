package com.minevex.her.login.profile

import android.view.View

import androidx.appcompat.app.AlertDialog

class ChangePictureClickListener(private val alertD: AlertDialog, private val activity: FillNewProfileActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Dismisses the dialog first, then opens the image view's picture change for the main
        // slot, which goes through the same flow as adding a photo there.
        alertD.dismiss()
        activity.profileImagesView.openImageOptionsDialog(0, showDelete = false)
    }
}
