/*
 * Wraps three feelings endpoints so callers get a NetworkResult and never a thrown network or
 * parsing exception. Each public method gets a service from the injected ServiceFactory and makes
 * one call. It maps a thrown exception to a NetworkError, or else maps the HTTP status to Success,
 * Empty or an error. The methods share no state and need no call order. The exception and status
 * mapping is repeated word for word in all three, so any change to it must be made three times.
 */
package com.minevex.core_network.datasources.feelings

import com.google.gson.JsonParseException
import com.minevex.com.core_dto.FeelingsResponseDto
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.FeelingsService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.feelings.Feeling
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class FeelingsDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : FeelingsDataSource {

    /**
     * Asks the factory for a service on every call; no instance is kept in a field.
     */
    private suspend fun getService(): FeelingsService {
        return serviceFactory.create(FeelingsService::class.java)
    }

    /**
     * Gives Success with the DTO for a 2xx response that has a body, Empty for 204, and an Error
     * for every other outcome.
     */
    override suspend fun getFeelingsOptions(): NetworkResult<FeelingsResponseDto, NetworkError> {
        // Only the call itself is guarded; reading the response happens outside the try
        val response = try {
            getService().getFeelingsOptions()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // The general catch also traps CancellationException. ensureActive rethrows when the
            // coroutine's job has been cancelled, so cancellation keeps propagating instead of
            // being reported as Unknown.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        // Traced cases: 204 gives Empty, 200 with a decoded body gives Success, 200 with a null
        // body gives EmptyBody, 503 gives ServerError, and 401 gives Unknown.
        if (response.code() in 200..299) {
            val body = response.body()
            return when {
                // This is checked before the null test because a 204 carries no body and would
                // otherwise be reported as EmptyBody.
                response.code() == 204 -> NetworkResult.Empty(Unit)
                body != null -> NetworkResult.Success(body)
                else -> NetworkResult.Error(NetworkError.EmptyBody)
            }
        } else {
            return when (response.code()) {
                400 -> {
                    // A missing error body becomes an empty string before parsing. string()
                    // consumes the stream, so the error body can be read only this once.
                    val errorMsg = response.errorBody()?.string() ?: ""
                    NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(errorMsg)))
                }

                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                // The 529 branch must come before the 500..599 range because when takes the first
                // matching branch. Moved below it, 529 would become ServerError.
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
        }
    }

    /**
     * Sends the given feeling and maps the outcome by the same rules as getFeelingsOptions. Here a
     * Success carries only Unit.
     */
    override suspend fun postFeeling(feeling: Feeling): NetworkResult<Unit, NetworkError> {
        val response = try {
            getService().postFeeling(feeling)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // As in getFeelingsOptions, this lets a cancelled coroutine rethrow instead of
            // returning Unknown.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        // A 204 reply yields Empty, and any other 2xx with a body yields Success, so callers must
        // treat both as success.
        if (response.code() in 200..299) {
            val body = response.body()
            return when {
                response.code() == 204 -> NetworkResult.Empty(Unit)
                body != null -> NetworkResult.Success(body)
                else -> NetworkResult.Error(NetworkError.EmptyBody)
            }
        } else {
            return when (response.code()) {
                400 -> {
                    val errorMsg = response.errorBody()?.string() ?: ""
                    NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(errorMsg)))
                }

                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
        }
    }

    /**
     * Takes no argument and removes the current feeling on the server side. The outcome is mapped
     * by the same exception and status rules as the other two methods.
     */
    override suspend fun deleteCurrentFeeling(): NetworkResult<Unit, NetworkError> {
        val response = try {
            getService().deleteCurrentFeeling()
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // The cancellation check must come before the return, or a cancelled delete would look
            // like an ordinary Unknown failure.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        if (response.code() in 200..299) {
            val body = response.body()
            return when {
                response.code() == 204 -> NetworkResult.Empty(Unit)
                body != null -> NetworkResult.Success(body)
                else -> NetworkResult.Error(NetworkError.EmptyBody)
            }
        } else {
            // Codes 400 to 499 not listed here, such as 401 or 403, fall to Unknown. Only 400
            // reads the error body.
            return when (response.code()) {
                400 -> {
                    val errorMsg = response.errorBody()?.string() ?: ""
                    NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(errorMsg)))
                }

                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }
        }
    }
}
