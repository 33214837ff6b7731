/*
 * Turns images given as Uris or file paths into bitmaps, byte arrays or files, rotating them
 * upright from their EXIF orientation tag and re-encoding them at one shared format and quality.
 * uriToByteArray first resolves a content Uri to a filesystem path through getPath, and decodes
 * straight from the Uri when that route throws. Decoding goes through decodeSampledBitmapFromPath
 * or decodeSampledBitmapFromUri, which retry at a doubled sample size after an OutOfMemoryError.
 * Rotation applies a Matrix through transformBitmap or Bitmap.createBitmap.
 * saveRotatedBitmapToFile always recycles the bitmap it is handed, and bitmapToByteArray does when
 * it rotates, so callers must not reuse those bitmaps afterwards.
 */
package com.minevex.coredata.image

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.runBlocking
import timber.log.Timber

object ImageUtils {

    /**
     * Shared by every compress call here and by the Compressor constraint, so all outputs use the
     * same lossy quality.
     */
    private const val COMPRESSION_QUALITY = 90
    /**
     * WEBP_LOSSY exists only from API 30 (R); older versions fall back to the deprecated WEBP
     * constant.
     */
    val COMPRESSION_FORMAT = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Bitmap.CompressFormat.WEBP_LOSSY
    } else {
        @Suppress("DEPRECATION")
        Bitmap.CompressFormat.WEBP
    }

    /**
     * Returns a new bitmap drawn through the matrix with filtering, or the input itself when the
     * result has identical pixels or memory runs out. The input is never recycled here, so the
     * caller still owns it.
     */
    fun transformBitmap(bitmap: Bitmap, transformMatrix: Matrix): Bitmap {
        var converted = bitmap
        try {
            val transformedBitmap = Bitmap.createBitmap(
                converted,
                0,
                0,
                converted.width,
                converted.height,
                transformMatrix,
                true
            )
            // sameAs compares size, config and pixels; a matching result is dropped and the
            // original reference is kept.
            if (!converted.sameAs(transformedBitmap)) {
                converted = transformedBitmap
            }
        } catch (exception: OutOfMemoryError) {
            // We have no memory to rotate. Return the original bitmap.
            Timber.w(exception)
        }
        return converted
    }

    /**
     * A failure gives 0, because both fallback values of getExifOrientation map to 0 in
     * exifToDegrees.
     */
    private fun getRotationDegrees(context: Context, fileUri: Uri): Int {
        return exifToDegrees(getExifOrientation(context, fileUri))
    }

    private fun getExifOrientation(context: Context, imageUri: Uri): Int {
        // Returning from inside use closes the stream first. A parse error gives
        // ORIENTATION_NORMAL, while a null resolver or stream skips the block and gives
        // ORIENTATION_UNDEFINED. An exception thrown by openInputStream itself is not caught here.
        context.contentResolver?.openInputStream(imageUri)?.use { imageStream ->
            return try {
                ExifInterface(imageStream).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } catch (exception: Exception) {
                ExifInterface.ORIENTATION_NORMAL
            }
        }
        return ExifInterface.ORIENTATION_UNDEFINED
    }

    /**
     * Uses the Uri's path directly as a file path, so a Uri without a path throws here. Returns
     * either that same path or the path of the rotated copy in the cache.
     */
    fun rotateBitmap(context: Context, originalImageFileUri: Uri): String {
        var resultFilePath = File(originalImageFileUri.path!!).absolutePath
        // Read the bitmap to a resized to not get a OOM the max size of surface view
        val decodedBitmap = decodeSampledBitmapFromPath(resultFilePath)
        // With rotation 90 the identity check below fails, and a 3000x4000 decode becomes
        // 4000x3000.
        val transformMatrix = Matrix()
        // Set transform matrix
        val rotation = getRotationDegrees(context, originalImageFileUri)
        if (rotation != 0) transformMatrix.preRotate(rotation.toFloat())
        // Conversion has no effect if the matrix is identity, avoiding heap usage.
        if (!transformMatrix.isIdentity && decodedBitmap != null) {
            val rotatedBitmap = transformBitmap(decodedBitmap, transformMatrix)
            // saveRotatedBitmapToFile recycles rotatedBitmap and falls back to the original path
            // if encoding fails.
            resultFilePath = saveRotatedBitmapToFile(context, resultFilePath, rotatedBitmap)
        }
        // Recycled here because transformBitmap leaves its source alive. When no rotation was
        // needed, the unchanged file path is returned.
        decodedBitmap?.recycle()
        return resultFilePath
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    /**
     * Creates a file in the cache directory and writes given input stream there
     * as a temporary file.
     */
    fun copyContentToTempFile(
        contentUri: Uri,
        context: Context,
        compression: Boolean = false
    ): Uri {
        // A random UUID name keeps separate copies apart. The .jpg suffix is used whatever format
        // the copied bytes are in.
        val tempFile = File(context.cacheDir, "${UUID.randomUUID()}-temp.jpg")

        // Starts as the input Uri, so a FileNotFoundException or IOException before the copy ends
        // returns it unchanged. After the copy it points at the temp file, so a compression that
        // throws IOException still returns the uncompressed copy.
        var outUri = contentUri
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            context.grantUriPermission(context.packageName, contentUri, 0)
            inputStream = context.contentResolver.openInputStream(contentUri)
            outputStream = FileOutputStream(tempFile)
            // A null stream raises NullPointerException, which neither catch clause handles. It
            // reaches the caller after the finally block runs.
            inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            } ?: throw NullPointerException("InputStream for given input Uri is null")
            outUri = Uri.fromFile(tempFile)

            if (compression) {
                // Runs only on request and blocks the calling thread until Compressor returns its
                // file.
                val compressedFile = compressFile(tempFile, context)
                outUri = Uri.fromFile(compressedFile)
            }
        } catch (e: FileNotFoundException) {
            // DO NOTHING
        } catch (e: IOException) {
            // DO NOTHING
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
                context.revokeUriPermission(outUri, 0)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return outUri
    }

    /**
     * runBlocking makes the suspending Compressor call synchronous: the caller's thread waits
     * until compression ends.
     */
    private fun compressFile(imageFile: File, context: Context): File = runBlocking {
        // Compressor 3 is suspending; the 612x816 bound of default() is the one Compressor 2 used.
        Compressor.compress(context, imageFile) {
            default(format = COMPRESSION_FORMAT, quality = COMPRESSION_QUALITY)
        }
    }

    /**
     * Returns encoded bytes of the image with its EXIF rotation applied, or null for a null Uri.
     * It tries the resolved file path first, then the Uri itself whenever the first route throws
     * for any reason.
     */
    @Suppress("NestedBlockDepth")
    fun uriToByteArray(context: Context, uri: Uri?): ByteArray? {
        if (uri != null) {
            // First try to read the content through its file path.
            try {
                val path = getPath(context, uri)
                val bitmap = decodeSampledBitmapFromPath(path)
                // A null path makes bitmapToByteArray return null, which is turned into an
                // exception so the catch below moves on to the Uri route. A null bitmap whose file
                // has a rotated tag also throws inside bitmapToByteArray and lands in that catch.
                return bitmapToByteArray(bitmap, path)
                    ?: throw Exception("Content is not a file, try converting it via InputStream")
            } catch (exception: Exception) {
                Timber.e(exception)
            }
            // Fallback: decode the content directly from the Uri.
            var bitmap: Bitmap? = decodeSampledBitmapFromUri(uri, context)
            if (bitmap == null) {
                try {
                    // This also could go wrong when the original image was deleted
                    bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // bitmapToByteArray reads EXIF from this path, so it returns null unless uri.path
            // names a readable file. In that case the orientation is read through the Uri.
            return bitmapToByteArray(bitmap, uri.path) ?: bitmap?.let {
                val matrix = Matrix()
                // getRotationDegrees opens the Uri again to read its tag. A result of 0 leaves the
                // matrix as identity, so transformBitmap gives back the same image.
                matrix.postRotate(getRotationDegrees(context, uri).toFloat())
                val stream = ByteArrayOutputStream()
                transformBitmap(it, matrix).compress(COMPRESSION_FORMAT, COMPRESSION_QUALITY, stream)
                stream.toByteArray()
            }
        }
        return null
    }

    /**
     * Returns null for a null path or when the tag cannot be read with an IOException, which tells
     * uriToByteArray to fall back. Otherwise it rotates and encodes the bitmap.
     */
    private fun bitmapToByteArray(bitmap: Bitmap?, path: String?): ByteArray? {
        if (path != null) {
            val stream = ByteArrayOutputStream()
            try {
                val exifInterface = androidx.exifinterface.media.ExifInterface(path)
                val orientation =
                    exifInterface.getAttributeInt(
                        androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                        androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
                    )
                var rotation = 0
                when (orientation) {
                    // Only these three values rotate. Unlike exifToDegrees, the transpose,
                    // transverse and flip values leave rotation at 0.
                    androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> rotation =
                        90

                    androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> rotation =
                        180

                    androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> rotation =
                        270
                }
                var rotatedBitmap = bitmap
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    // Draws a new bitmap and recycles the input. For 90 or 270 degrees, a
                    // 4000x3000 input yields 3000x4000.
                    rotatedBitmap = Bitmap.createBitmap(
                        bitmap!!,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    bitmap.recycle()
                }
                rotatedBitmap?.compress(COMPRESSION_FORMAT, COMPRESSION_QUALITY, stream)
                return stream.toByteArray()
            } catch (exception: IOException) {
                Timber.e(exception)
            }
        }
        return null
    }

    /**
     * Encodes the bitmap into a fixed cache file and returns that file's path, or originalFileName
     * if encoding fails or throws. rotatedBitmap is recycled in every case, so ownership passes to
     * this method.
     */
    fun saveRotatedBitmapToFile(
        context: Context,
        originalFileName: String,
        rotatedBitmap: Bitmap
    ): String {
        var outputStream: FileOutputStream? = null
        var resultFilePath = originalFileName
        try {
            // The name is fixed, so each call overwrites the previous result, and a path returned
            // earlier then holds the newer image. The bytes are in COMPRESSION_FORMAT despite the
            // suffix.
            val rotatedImageFile = File(context.cacheDir, "rotated.jpg")
            outputStream = FileOutputStream(rotatedImageFile)
            val hasSucceeded = rotatedBitmap.compress(
                COMPRESSION_FORMAT,
                COMPRESSION_QUALITY, outputStream
            )
            if (hasSucceeded) resultFilePath = rotatedImageFile.absolutePath
        } catch (exception: Exception) {
            // Error occurred, do nothing
        } finally {
            try {
                outputStream?.close()
                rotatedBitmap.recycle()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return resultFilePath
    }

    /**
     * Maps document Uris to a query Uri plus selection first. Content Uris are then queried for
     * the _data column, and file Uris return their own path. Returns null when no route applies.
     */
    @Suppress("NestedBlockDepth", "ReturnCount")
    private fun getPath(context: Context, uri: Uri): String? {
        var queryUri = uri
        var selection: String? = null
        var selectionArgs: Array<String>? = null

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(
                context.applicationContext,
                uri
            )
        ) {
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // For example, "primary:DCIM/a.jpg" gives "DCIM/a.jpg" under the primary
                    // external storage directory. Other volumes give null, so callers read the
                    // content through the Uri.
                    val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (!"primary".equals(split[0], ignoreCase = true)) return null
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
                isDownloadsDocument(uri) -> {
                    // The document id must parse as a long. Otherwise Long.valueOf throws
                    // NumberFormatException, which is not caught here and reaches the catch in
                    // uriToByteArray.
                    val id = DocumentsContract.getDocumentId(uri)
                    queryUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // For example, "image:42" queries the images table with _id = 42. A type other
                    // than image, video or audio keeps the document Uri as the query target but
                    // still applies the selection.
                    val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]

                    when (type) {
                        "image" -> queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    selection =
                        "_id=?"
                    selectionArgs = arrayOf(
                        split[1]
                    )
                }
            }
        }
        if ("content".equals(queryUri.scheme, ignoreCase = true)) {

            // Return the remote address
            if (isGoogleOldPhotosUri(queryUri)) {
                return queryUri.lastPathSegment
            }

            // Remote photo content is decoded and stored as a new local image.
            if (isGoogleNewPhotosUri(queryUri) || isPicasaPhotoUri(queryUri)) {
                // This decodes the image and inserts a copy into MediaStore, so the value returned
                // is the path part of the new MediaStore Uri. A null result falls through to the
                // query below.
                val imageUrlWithAuthority = getImageUrlWithAuthority(context, queryUri)
                if (imageUrlWithAuthority != null) {
                    return imageUrlWithAuthority.path
                }
            }

            val column = "_data"
            val projection = arrayOf(
                column
            )

            try {
                context.contentResolver.query(queryUri, projection, selection, selectionArgs, null)
                    ?.use { cursor ->
                        val columnIndex = cursor.getColumnIndexOrThrow(column)
                        // Only the first row is read, and an empty cursor gives null. A null
                        // cursor skips the block and reaches the return below.
                        return if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                    }
                return null
            } catch (exception: IllegalArgumentException) {
                // A provider without the _data column throws here; after logging, control falls to
                // the final return null.
                Timber.e(exception)
            }
        }
        // File
        else if ("file".equals(queryUri.scheme, ignoreCase = true)) {
            // File Uris already name a file, so their path is returned directly.
            return queryUri.path
        }

        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    private fun isGoogleOldPhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    private fun isGoogleNewPhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.contentprovider" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Picasa.
     */
    private fun isPicasaPhotoUri(uri: Uri?): Boolean {
        // Matched by prefix, so any authority beginning with either string counts.
        val authority = uri?.authority
        if (uri == null || TextUtils.isEmpty(authority)) return false

        return authority != null && (authority.startsWith("com.android.gallery3d") ||
            authority.startsWith("com.google.android.gallery3d"))
    }

    private fun getImageUrlWithAuthority(context: Context, uri: Uri): Uri? {
        // Avoid NPE
        uri.authority ?: return null

        // A decode failure yields null, and getPath then queries the original Uri instead.
        val bitmap = decodeSampledBitmapFromUri(uri, context) ?: return null

        return writeToTempImageAndGetPathUri(context, bitmap)
    }

    /**
     * Each pass opens the Uri twice, because the bounds pass consumes its stream. Sample sizes 1,
     * 2, 4 up to 128 are tried, doubling only after an OutOfMemoryError, so at most eight passes
     * run before null. Every other caught exception returns null at once.
     */
    private fun decodeSampledBitmapFromUri(uri: Uri, context: Context): Bitmap? {
        val options = BitmapFactory.Options()
        options.inSampleSize = 1

        while (options.inSampleSize <= 128) {
            try {
                context.contentResolver.openInputStream(uri)
                    ?.use { inputStream ->
                        // First decode with inJustDecodeBounds=true to check dimensions
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeStream(inputStream, null, options)
                            ?: return null
                    } ?: return null

                // Non-positive dimensions mean the data could not be read as an image.
                if (options.outWidth <= 0 || options.outHeight <= 0) return null

                context.contentResolver.openInputStream(uri)
                    ?.use { inputStream ->
                        // Decode bitmap with inSampleSize set
                        options.inJustDecodeBounds = false
                        return BitmapFactory.decodeStream(
                            inputStream,
                            null,
                            options
                        )
                    } ?: return null
            } catch (exception: OutOfMemoryError) {
                Timber.e(exception)
                options.inSampleSize = options.inSampleSize * 2
            } catch (exception: StringIndexOutOfBoundsException) {
                Timber.e(exception, "image: $uri")
                return null
            } catch (exception: FileNotFoundException) {
                Timber.e(exception)
                return null
            } catch (exception: IOException) {
                Timber.e(exception)
                return null
            }
        }

        return null
    }

    private fun writeToTempImageAndGetPathUri(
        inContext: Context,
        inImage: Bitmap
    ): Uri {
        val bytes = ByteArrayOutputStream()
        @Suppress("MagicNumber")
        inImage.compress(COMPRESSION_FORMAT, COMPRESSION_QUALITY, bytes)

        // insertImage adds the bitmap to the device's image collection with title "Title" and no
        // description, and returns its content Uri as a string.
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    /**
     * decodeFile returns null rather than throwing for a null path or an undecodable file, so that
     * null is returned on the first pass.
     */
    fun decodeSampledBitmapFromPath(path: String?): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 1

        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.decodeFile(path, options)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // inSampleSize stays 1 until memory runs out, then doubles. For example, size 4 turns a
        // 4000x3000 image into 1000x750, and after 128 fails the method returns null.
        while (options.inSampleSize <= 128) {
            try {
                return BitmapFactory.decodeFile(path, options)
            } catch (exception: OutOfMemoryError) {
                Timber.e(exception)
                options.inSampleSize = options.inSampleSize * 2
            }
        }
        return null
    }

    /**
     * Keeps only the rotation part of each orientation: transpose counts as 90, flip vertical as
     * 180 and transverse as 270. Normal, undefined and flip horizontal give 0.
     */
    private fun exifToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }
    }
}
