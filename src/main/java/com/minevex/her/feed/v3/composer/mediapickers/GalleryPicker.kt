/*
 * Lets the user pick an existing image from any app that serves image content, through a system
 * chooser. Storage read and write permissions are asked for first, and the result arrives under
 * request code 4246.
 */
package com.minevex.her.feed.v3.composer.mediapickers

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.minevex.her.R
import com.minevex.her.util.ask
import com.minevex.her.util.isAtLeastAndroidN

class GalleryPicker  {
    companion object{

        const val GALLERY_PICKER_REQUEST_CODE = 4246

        fun open(sourceActivity: AppCompatActivity) {
            val rxPermissions = RxPermissions(sourceActivity)
            rxPermissions.ask(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                {
                    val galleryIntentTemp = Intent()
                    galleryIntentTemp.type = "image/*"
                    galleryIntentTemp.action = Intent.ACTION_GET_CONTENT

                    if (isAtLeastAndroidN()) {
                        //noinspection WrongConstant
                        galleryIntentTemp.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    // The chooser wraps the request so the user picks the providing app under the
                    // select_image title.
                    val galleryIntent = Intent.createChooser(galleryIntentTemp, sourceActivity.getString(R.string.select_image))
                    sourceActivity.startActivityForResult(
                        galleryIntent,
                        GALLERY_PICKER_REQUEST_CODE)
                }, {
                    // As in FacebookPicker, this block finishes the calling activity with
                    // RESULT_CANCELED after showing the permission_denied message.
                    Toast.makeText(sourceActivity,R.string.permission_denied,Toast.LENGTH_SHORT).show()
                    sourceActivity.setResult(RESULT_CANCELED, Intent())
                    sourceActivity.finish()
                })
        }
    }
}
