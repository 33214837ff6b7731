/*
 * Runs a Retrofit call and converts both thrown failures and HTTP statuses into a NetworkResult.
 * Host lookup and JSON parsing exceptions become NoInternet or Serialization, and any other
 * exception escapes to the caller. Once a response exists, the status mapping matches
 * responseToResult case for case, including the 204 handling and the parsing of the 400 error
 * body.
 */
package com.minevex.core_network.safecall

import com.google.gson.JsonParseException
import com.minevex.corecontracts.error.NetworkResult
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import retrofit2.Response

/**
 * Because the function is inline, the lambda runs in the caller's suspend context and may itself
 * call suspending Retrofit methods.
 */
suspend inline fun <T : Any> safeCall(execute: () -> Response<T>): NetworkResult<T, NetworkError> {
    val response: Response<T> = try {
        execute()
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        return NetworkResult.Error(error = NetworkError.NoInternet)
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        return NetworkResult.Error(error = NetworkError.NoInternet)
    } catch (e: JsonParseException) {
        e.printStackTrace()
        return NetworkResult.Error(error = NetworkError.Serialization)
    } catch (e: Exception) {
        // If the coroutine was cancelled, this throws CancellationException instead of e, so
        // cancellation is not masked by the failure it caused; otherwise e is rethrown as is.
        coroutineContext.ensureActive()
        throw e
    }

    return when (response.code()) {
        in 200..299 -> {
            val body = response.body()
            if (response.code() == 204) return NetworkResult.Empty(Unit)
            return if (body != null) {
                NetworkResult.Success(body)
            } else {
                NetworkResult.Error(error = NetworkError.EmptyBody)
            }
        }

        400 -> NetworkResult.Error(
            error = NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string().orEmpty()))
        )

        404 -> NetworkResult.Error(
            error = NetworkError.NotFound
        )

        408 -> NetworkResult.Error(
            error = NetworkError.RequestTimeout
        )

        409 -> NetworkResult.Error(
            error = NetworkError.Conflict
        )

        429 -> NetworkResult.Error(
            error = NetworkError.TooManyRequests
        )

        435 -> NetworkResult.Error(
            error = NetworkError.PermissionStatusRequired
        )

        // Checked before the 5xx range so that 529 reports CloudflareException.
        529 -> NetworkResult.Error(
            error = NetworkError.CloudflareException
        )

        in 500..599 -> NetworkResult.Error(
            error = NetworkError.ServerError
        )

        else -> NetworkResult.Error(
            error = NetworkError.Unknown
        )
    }
}
