/*
 * Starts the image picker screen once storage read and write permissions are obtained, through one
 * static entry point on the companion. On grant it starts ImagePickerActivity for a result. On
 * denial it shows a toast and finishes the calling activity with a cancelled result, so callers
 * must expect to be closed.
 */
package com.minevex.her.feed.v3.composer.mediapickers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.minevex.her.R
import com.minevex.her.items.ImagePickerActivity
import com.minevex.her.util.ask

class InstagramPicker {

    companion object {
        /**
         * Callers match this in onActivityResult to recognise the picker's result.
         */
        const val INSTAGRAM_PICKER_REQUEST_CODE = 4248

        fun open(sourceActivity: AppCompatActivity) {
            RxPermissions(sourceActivity).ask(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    { // Granted
                        val intent = Intent(sourceActivity, ImagePickerActivity::class.java)
                        sourceActivity.startActivityForResult(intent, INSTAGRAM_PICKER_REQUEST_CODE)
                    },
                    { // Denied
                        Toast.makeText(sourceActivity, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                        sourceActivity.setResult(Activity.RESULT_CANCELED, Intent())
                        sourceActivity.finish()
                    }
            )
        }
    }
}
