/*
 * Turns Retrofit HTTP failures into throwables that carry the server's error message, read from
 * the JSON error body into ErrorResponse with Gson. fromHttpError always returns a throwable and
 * falls back to the raw body text. toHerApiException also keeps the status code but returns null
 * for non-HTTP throwables or any failure.
 */
package com.minevex.her

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.minevex.her.models.ErrorResponse
import com.minevex.her.models.exception.HerApiException
import retrofit2.HttpException

fun Throwable.fromHttpError(): Throwable =
    when (this) {
        is HttpException -> {
            val gson = Gson()
            // string() consumes the error body, so it can be read only once per response.
            val errorBody = this.response()?.errorBody()?.string()

            try {
                val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                // A null body makes Gson return null, which gives a throwable with a null message.
                // A quoted string body such as "\"Bad token\"" fails to parse and yields the
                // message Bad token.
                Throwable(errorResponse?.error)
            } catch (e: JsonSyntaxException) {
                // If errorBody is not in the expected format, use the raw error message
                Throwable(errorBody?.trim()?.removeSurrounding("\""))
            }
        }
        else -> this
    }

fun Throwable.toHerApiException(): HerApiException? =
    when (this) {
        is HttpException -> {
            try {
                val responseCode = this.code()
                val gson = Gson()
                val errorBody = this.response()?.errorBody()?.string()
                // A null body makes fromJson return null, so .error throws; the catch below turns
                // that into a null result.
                val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java).error

                HerApiException(responseCode, Throwable(errorResponse))
            } catch (e: Exception) {
                null
            }
        }
        else -> null
    }
