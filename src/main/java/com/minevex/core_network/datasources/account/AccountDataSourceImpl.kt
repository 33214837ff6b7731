/*
 * Sends the incognito toggle through an AccountService taken from the injected factory. It turns
 * the HTTP response, or any thrown exception, into a NetworkResult instead of letting it escape.
 * Status codes are tested from top to bottom, so specific codes win over the ranges after them.
 * The factory is the only state held between calls.
 */
package com.minevex.core_network.datasources.account

import com.google.gson.JsonParseException
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.AccountService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.users.GsonUserResponse
import java.io.IOException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class AccountDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : AccountDataSource {

    /**
     * Fetched on each call inside the try below, so a failure while creating the service is also
     * mapped to a NetworkError.
     */
    private suspend fun getService(): AccountService = serviceFactory.create(AccountService::class.java)

    @Throws(IOException::class)
    override suspend fun toggleIncognito(jsonObject: JSONObject): NetworkResult<GsonUserResponse, NetworkError> =

        try {
            val response = getService().toggleIncognito(jsonObject)
            when (response.code()) {
                in 200..299 -> {
                    val body = response.body()
                    // 204 is checked before the body, so a 204 gives Empty even with a null body,
                    // while a 200 with a null body gives EmptyBody.
                    when {
                        // Successful but intentionally empty
                        response.code() == 204 -> NetworkResult.Empty(Unit)
                        body != null -> NetworkResult.Success(body)
                        else -> NetworkResult.Error(NetworkError.EmptyBody)
                    }
                }
                404 -> NetworkResult.Error(NetworkError.NotFound)
                408 -> NetworkResult.Error(NetworkError.RequestTimeout)
                409 -> NetworkResult.Error(NetworkError.Conflict)
                // A missing error body is passed to parseErrorMessage as an empty string rather
                // than being skipped.
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: "")))
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                // This must stay above the 500..599 range, or 529 would become ServerError; codes
                // such as 401 or 302 fall through to Unknown.
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }

        } catch (e: UnknownHostException) {
            e.printStackTrace()
            NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            // Caught before the generic Exception handler, so Gson parse failures are reported as
            // Serialization rather than Unknown.
            NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // Ensure coroutine cancellation is respected
            coroutineContext.ensureActive()
            // If the caller's job was cancelled, ensureActive throws a CancellationException here,
            // so cancellation leaves the function instead of becoming Unknown.
            e.printStackTrace()

            NetworkResult.Error(NetworkError.Unknown)
        }
}
