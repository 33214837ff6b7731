package com.minevex.her.repository

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import timber.log.Timber

open class BaseRepository {

    /**
     * Returns the response body only for a successful response. A thrown exception other than
     * cancellation, or a non-2xx response, is logged and gives null. `error` is used only in the
     * log and in the exception text.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, error: String): T? {
        val result : Output<T> = baseApiOutput(call, error)

        var output: T? = null

        when (result) {

            is Output.Success ->
                output = result.output

            is Output.Error -> {

                Timber.e("Request error: $error and the ${result.exception}")
            }
        }

        return output
    }

    private suspend fun <T : Any> baseApiOutput(call: suspend () -> Response<T>, error: String): Output<T> {
        val response: Response<T>? = try {
            call.invoke()
        } catch (e : Throwable) {
            if (e is CancellationException) throw e
            Timber.e("Request error: ${e.message}")
            null
        }
        return if (response != null && response.isSuccessful && response.body() != null) {
            Output.Success(response.body()!!)
        } else {
            Output.Error(IOException("OOps .. Something went wrong due to  $error"))
        }
    }

}
