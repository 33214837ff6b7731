/*
 * Launches the system camera to capture a photo into an app-owned file, then turns the camera's
 * result into a usable Uri. The caller must call open first and keep the Uri it returns, because
 * extractUriFromResult falls back to it when the result carries no data. All members sit in the
 * companion object, so no instance state carries over between calls.
 */
package com.minevex.her.feed.v3.composer.mediapickers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.minevex.coredata.image.ImageUtils
import com.minevex.her.util.HerApplication
import com.minevex.her.util.isAtLeastAndroidN
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class CameraPicker {
    companion object {

        /**
         * Request code passed to startActivityForResult; it differs from the gallery (4246) and
         * Facebook (4247) codes so a result handler can tell the pickers apart.
         */
        const val CAMERA_PICKER_REQUEST_CODE = 4245

        fun open(sourceActivity: AppCompatActivity): Uri? {
            return try {
                // Create the File path and Uri where the file should be located
                val file = File(
                    HerApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "item_image"
                )
                // Every call targets the same item_image file in the external pictures directory,
                // so a new capture overwrites the previous one.
                val uri = buildOutputUri(file)
                // create and send intent through to picker
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (isAtLeastAndroidN()) {
                    //noinspection WrongConstant
                    captureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                sourceActivity.startActivityForResult(
                    captureIntent,
                    CAMERA_PICKER_REQUEST_CODE
                )
                uri
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "Error while trying to get image from camera")
                // Null means no activity handles image capture, and nothing was started.
                null
            }
        }

        fun extractUriFromResult(
            sourceActivity: AppCompatActivity,
            resultIntent: Intent?,
            originalRequestUri: Uri?
        ): Uri? {
            var outputUri = originalRequestUri
            // prefer the Uri returned in the result data, if there is one
            resultIntent?.data?.let { outputUri = it }
            // content:// Uris are copied to a local temp file
            return if (outputUri != null && outputUri!!.scheme == "content") {
                ImageUtils.copyContentToTempFile(outputUri!!, sourceActivity, true)
            } else {
                outputUri
            }
        }

        private fun buildOutputUri(file: File): Uri {
            return if (isAtLeastAndroidN()) {
                FileProvider.getUriForFile(
                    HerApplication.instance,
                    HerApplication.instance.packageName + ".provider", file
                )
            } else {
                Uri.fromFile(file)
            }
        }

        /**
         * Copies the content in 1024-byte chunks to a uniquely named jpg in the cache directory.
         * If opening or copying throws an IOException, it returns the original contentUri instead.
         */
        private fun copyContentToTempFile(sourceActivity: AppCompatActivity, contentUri: Uri): Uri {
            var input: InputStream? = null
            var output: OutputStream? = null
            val file = File(sourceActivity.cacheDir, UUID.randomUUID().toString() + "-temp.jpg")
            try {
                input = sourceActivity.contentResolver.openInputStream(contentUri)
                output = FileOutputStream(file)
                if (input == null) {
                    throw NullPointerException("InputStream for given input Uri is null")
                }
                val buffer = ByteArray(1024)
                var bytesRead = input.read(buffer)
                while (bytesRead > 0) {
                    output.write(buffer, 0, bytesRead)
                    bytesRead = input.read(buffer)
                }
                return Uri.fromFile(file)
            } catch (e: FileNotFoundException) {
            } catch (e: IOException) {
            } finally {
                try {
                    output?.flush()
                    output?.close()
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return contentUri
        }
    }

}
