/*
 * Declares a suspendable contract that turns an image URI into a file, optionally compressed.
 */
package com.minevex.coredata.image

import android.net.Uri
import java.io.File

interface ImageProcessor {
    suspend fun createImageFile(imageUri: Uri, useCompression: Boolean): Result<File>
}
