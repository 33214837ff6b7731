/*
 * Copies the content behind a URI string into a temporary file, optionally compressed, and returns
 * it as a File, with the work wrapped by runSuspendableSafeCall on the injected io dispatcher.
 */
package com.minevex.coredata.image

import android.content.Context
import android.net.Uri
import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.image.ImageProcessor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import runners.runSuspendableSafeCall

class ImageProcessorImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    @ApplicationContext val context: Context
) : ImageProcessor {
    override suspend fun createImageFile(
        imageUri: String,
        useCompression: Boolean
    ) = runSuspendableSafeCall(io) {
        val uri = Uri.parse(imageUri)
        // ImageUtils performs the copy and needs the application context, which is why that
        // context is injected here.
        val path = ImageUtils.copyContentToTempFile(uri, context, useCompression).path
        File(path.orEmpty())
    }
}
