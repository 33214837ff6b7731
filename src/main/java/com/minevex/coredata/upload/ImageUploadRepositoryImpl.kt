/*
 * Uploads an image file through the data source on the IO dispatcher, and returns a successful
 * Result of true. Any failure is turned into a HerApiException and returned inside a failed
 * Result. Errors are not thrown to the caller.
 */
package com.minevex.coredata.upload

import com.minevex.core_network.datasources.upload.ImageServiceDataSource
import com.minevex.coredata.di.IoDispatcher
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

    override suspend fun uploadImage(image: File, position: Int?, reason: Int?) : Result<Boolean> {
     // The block runs on the io dispatcher and yields true once addItem finishes without throwing.
     val result = runSuspendableSafeCall(io) {
            imageServiceDataSource.addItem(image, position, reason)
            true
        }

        // Wrap any failure into a HerApiException, keeping the HTTP code when there is one
        val error = result.exceptionOrNull() ?: return result
        // Throwing inside runCatching yields a failed Result that holds the wrapped exception,
        // instead of letting the exception escape.
        return runCatching {
            throw if (error is HttpException) {
                HerApiException(error.code(), error.fromHttpError())
            } else {
                HerApiException(cause = error)
            }
        }
    }
}
