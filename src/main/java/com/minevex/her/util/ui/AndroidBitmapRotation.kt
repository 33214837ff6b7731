/*
 * Checks whether a picture's EXIF orientation calls for a rotation, and writes an upright JPEG
 * copy. Both public calls wrap their work in Observable.fromCallable, so nothing is read until
 * someone subscribes. The open method uses the content resolver for strings that have a URI scheme
 * and a plain file stream otherwise. The degrees method maps the EXIF tag to 0, 90, 180 or 270.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.minevex.her.models.images.BitmapRotation
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import rx.Observable

/**
 * Reads the EXIF orientation of a picture and turns a rotated picture upright. Takes a file path
 * or a URI string; rotateImage answers in the same form with a new file in the cache directory.
 */
class AndroidBitmapRotation(private val context: Context) : BitmapRotation {

    override fun isRotated(fileUriString: String): Observable<Boolean> =
        Observable.fromCallable { degrees(fileUriString) != 0f }

    override fun rotateImage(imageUrl: String): Observable<String> = Observable.fromCallable {
        // The source is opened twice, here for pixels and in degrees for EXIF, and each open
        // yields a fresh stream.
        val bitmap = open(imageUrl).use { BitmapFactory.decodeStream(it) }
        val matrix = Matrix().apply { postRotate(degrees(imageUrl)) }
        // A tag of 0 degrees gives an identity matrix, and a copy is still written.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val file = File.createTempFile("rotated", ".jpg", context.cacheDir)
        FileOutputStream(file).use { rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        // A scheme-bearing input yields a file URI string, while a bare path such as /sdcard/a.jpg
        // yields a bare path.
        if (hasScheme(imageUrl)) Uri.fromFile(file).toString() else file.path
    }

    private fun degrees(image: String): Float =
        when (open(image).use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }

    private fun open(image: String): InputStream =
        if (hasScheme(image)) {
            context.contentResolver.openInputStream(Uri.parse(image))
                ?: throw IllegalArgumentException("Cannot open $image")
        } else {
            File(image).inputStream()
        }

    /**
     * A string parsed with no scheme, like a bare absolute path, is treated as a file path.
     */
    private fun hasScheme(image: String) = Uri.parse(image).scheme != null

    companion object {
        private const val JPEG_QUALITY = 90
    }
}
