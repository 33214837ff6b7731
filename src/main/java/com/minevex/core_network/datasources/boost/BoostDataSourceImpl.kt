/*
 * Consumes a boost through a BoostService obtained from the injected factory, sending no request
 * body. It maps the outcome to a NetworkResult with the same status and exception table as the
 * account data source. Any Exception is returned as an error value, unless the calling coroutine
 * was cancelled.
 */
package com.minevex.core_network.datasources.boost

import com.google.gson.JsonParseException
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.BoostService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.consumables.ActivateBoostResponse
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class BoostDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
) : BoostDataSource {

    /**
     * Created through the factory inside the try of consumeBoost, so creation errors are caught by
     * its handlers.
     */
    private suspend fun getService(): BoostService = serviceFactory.create(BoostService::class.java)

    override suspend fun consumeBoost(): NetworkResult<ActivateBoostResponse, NetworkError> =

        try {
            val response = getService().consumeBoost()
            when (response.code()) {
                in 200..299 -> {
                    val body = response.body()
                    // Branch order matters: a 204 yields Empty whatever the body is, and a 201
                    // with no body yields EmptyBody.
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
                // Only 400 reads the error body, and parseErrorMessage receives an empty string
                // when there is none.
                400 -> NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: "")))
                429 -> NetworkResult.Error(NetworkError.TooManyRequests)
                435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
                // Kept ahead of the 5xx range so 529 maps to CloudflareException; for example, 503
                // reaches ServerError and 418 reaches Unknown.
                529 -> NetworkResult.Error(NetworkError.CloudflareException)
                in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
                else -> NetworkResult.Error(NetworkError.Unknown)
            }

        } catch (e: UnknownHostException) {
            // Both host-resolution exceptions here map to NoInternet.
            e.printStackTrace()
            NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // Ensure coroutine cancellation is respected
            coroutineContext.ensureActive()
            // ensureActive throws a CancellationException when the caller's job is cancelled, so
            // such failures are not reported as Unknown.
            e.printStackTrace()

            NetworkResult.Error(NetworkError.Unknown)
        }
}
