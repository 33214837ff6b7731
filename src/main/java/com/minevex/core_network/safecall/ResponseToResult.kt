/*
 * Turns a finished Retrofit response into a NetworkResult, choosing a NetworkError from the HTTP
 * status when the call did not succeed. Success bodies pass through unchanged, and a 400 also
 * reads the error body and extracts a message through parseErrorMessage.
 */
package com.minevex.core_network.safecall

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.ErrorResponse
import java.io.IOException
import retrofit2.Response

@Throws(IOException::class)
fun <T : Any> responseToResult(response: Response<T>): NetworkResult<T, NetworkError> {
    return when (response.code()) {
        in 200..299 -> {
            val body = response.body()
            // A 204 yields Empty before the body check, so it never becomes EmptyBody even though
            // it carries no body.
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

        // Must stay above the 500..599 range, because when takes the first match and would
        // otherwise turn 529 into ServerError.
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

// Reads the "error" field of a JSON error body; a non-JSON body is used as plain text without surrounding quotes.
fun parseErrorMessage(error: String): String {
    return try {
        Gson().fromJson(error, ErrorResponse::class.java).error ?: ""
    } catch (e: JsonSyntaxException) {
        // For example, the body "Invalid token" is a JSON string rather than an object, so it ends
        // up here and yields Invalid token.
        error.trim().removeSurrounding("\"")
    } catch (e: Exception) {
        ""
    }
}
