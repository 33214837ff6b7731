/*
 * Uploads an image file through the image data source and returns true inside a Result on success,
 * while any failure is turned into a HerApiException so callers handle one error type.
 */
package com.minevex.coredata.image

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.upload.ImageServiceDataSource
import com.minevex.corecontracts.image.ImageUploadRepository
import com.minevex.her.fromHttpError
import com.minevex.her.models.exception.HerApiException
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.HttpException
import runners.runSuspendableSafeCall

class ImageUploadRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val imageServiceDataSource: ImageServiceDataSource
) : ImageUploadRepository {

    override suspend fun uploadImage(
        image: File, position: Int?, reason: Int?
    ) = runSuspendableSafeCall(io) {
        imageServiceDataSource.addItem(image, position, reason)
        // The data source's return value is dropped, so reaching this line only means the upload
        // did not throw.
        true
    }.let { result ->
        // Failures are rewrapped as HerApiException, keeping the HTTP code when there is one
        val e = result.exceptionOrNull() ?: return@let result
        // Throwing inside runCatching builds a failed Result that holds the new exception, while a
        // successful result is returned unchanged above.
        runCatching {
            throw if (e is HttpException) HerApiException(e.code(), e.fromHttpError())
            else HerApiException(cause = e)
        }
    }
}
