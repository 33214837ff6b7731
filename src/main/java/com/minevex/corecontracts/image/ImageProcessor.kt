/*
 * Turns an image URI string into a File, optionally compressed, wrapped in a Result.
 */
package com.minevex.corecontracts.image

import java.io.File

interface ImageProcessor {
    suspend fun createImageFile(imageUri: String, useCompression: Boolean): Result<File>
}
