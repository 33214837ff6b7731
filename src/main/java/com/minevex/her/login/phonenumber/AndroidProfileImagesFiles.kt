/*
 * Copies a chosen profile image into a temp file and returns that file's path. When the source is
 * rotated, it first writes an upright copy.
 */
package com.minevex.her.login.phonenumber

import android.content.Context
import android.net.Uri
import com.minevex.coredata.image.ImageUtils
import com.minevex.her.models.login.phonenumber.ProfileImagesFiles
import com.minevex.her.util.ui.AndroidBitmapRotation

class AndroidProfileImagesFiles(val context: Context) : ProfileImagesFiles {

    private val bitmapRotation = AndroidBitmapRotation(context)

    override fun copyFileToImageProfileFile(
        imageItem: ProfileImagesFiles.ProfileImages,
        sourceFile: String,
        compression: Boolean
    ): String =
        when (bitmapRotation.isRotated(sourceFile).toBlocking().first()) {
            // Both branches block on the rotation observables until their first value, so the
            // caller waits through rotation detection and any rewrite.
            true -> {
                val uri =
                    Uri.parse(bitmapRotation.rotateImage(sourceFile).toBlocking().first() as String)
                // An empty string is returned when the temp file's Uri has no path.
                ImageUtils.copyContentToTempFile(uri, context, compression).path ?: ""
            }
            false -> {
                val uri = Uri.parse(sourceFile)
                ImageUtils.copyContentToTempFile(uri, context, compression).path ?: ""
            }
        }


}
