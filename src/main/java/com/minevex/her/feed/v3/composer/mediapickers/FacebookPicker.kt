/*
 * Opens the app's Facebook image picker activity once storage read and write permissions are asked
 * for, with results arriving under request code 4247.
 */
package com.minevex.her.feed.v3.composer.mediapickers

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.minevex.her.R
import com.minevex.her.items.FBImagePickerActivity
import com.minevex.her.util.ask

class FacebookPicker {
    companion object {
        const val FACEBOOK_PICKER_REQUEST_CODE = 4247

        fun open(sourceActivity: AppCompatActivity) {
            val rxPermissions = RxPermissions(sourceActivity)
            // The first block starts FBImagePickerActivity for a result. The second shows the
            // permission_denied message, sets RESULT_CANCELED and finishes the calling activity,
            // so that path closes the screen that asked.
            rxPermissions.ask(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                {
                    val facebookIntent = Intent(sourceActivity, FBImagePickerActivity::class.java)
                    sourceActivity.startActivityForResult(
                        facebookIntent,
                        FACEBOOK_PICKER_REQUEST_CODE)
                }, {
                    Toast.makeText(sourceActivity,R.string.permission_denied,Toast.LENGTH_SHORT).show()
                    sourceActivity.setResult(RESULT_CANCELED, Intent())
                    sourceActivity.finish()
                })
        }
    }
}
