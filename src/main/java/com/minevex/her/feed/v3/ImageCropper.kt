/*
 * Opens a uCrop session on the given activity for a picked image. The crop is locked to a 9:15
 * aspect ratio and the output size is capped. The result is written to a file in the activity's
 * cache directory that depends on the index. buildOutputUri gives the same path for the same
 * index.
 */
package com.minevex.her.feed.v3

import android.content.ContentResolver
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.minevex.coredata.image.ImageUtils
import com.minevex.coreui.extensions.ImageSize
import com.yalantis.ucrop.UCrop

import java.io.File

import kotlin.math.roundToInt

class ImageCropper {
    companion object {
        private const val ASPECT_RATIO_X = 9f
        private const val ASPECT_RATIO_Y = 15f
        private const val ASPECT_RATIO_FRACTION = ASPECT_RATIO_Y / ASPECT_RATIO_X

        private val maxSizeWidth = ImageSize.LARGE.maxWidth
        /**
         * The height follows from the width times 15/9; for example, a width of 900 gives 1500.
         */
        private val maxSizeHeight = (maxSizeWidth * ASPECT_RATIO_FRACTION).roundToInt()
        private const val CROPPED_IMAGE_NAME = "cropped.webp"

        fun cropPickedImage(sourceActivity: AppCompatActivity, uri: Uri, index: Int) {
            var newUri = uri

            // A content URI is first copied to a temp file. If that copy returns null, the
            // original URI is passed to uCrop.
            if (newUri.scheme == ContentResolver.SCHEME_CONTENT) {
                ImageUtils.copyContentToTempFile(uri, sourceActivity)?.let {
                    newUri = it
                }
            }

            val options = UCrop.Options()
            options.setCompressionFormat(ImageUtils.COMPRESSION_FORMAT)

            val uCrop = UCrop.of(newUri, buildOutputUri(sourceActivity, index))
                .withMaxResultSize(maxSizeWidth, maxSizeHeight)
                .withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y)
                .withOptions(options)

            uCrop.start(sourceActivity)
        }

        fun buildOutputUri(sourceActivity: AppCompatActivity, index: Int): Uri {
            // The index is prefixed to the name, for example 2 gives "2cropped.webp", so reusing
            // an index reuses the same path.
            return Uri.fromFile(File(sourceActivity.cacheDir, index.toString() + CROPPED_IMAGE_NAME))
        }
    }

}
