/*
 * Fetches nearby profiles from a service built by the injected factory and turns the outcome into
 * a NetworkResult. Thrown exceptions become NoInternet, Serialization or Unknown errors. Otherwise
 * the HTTP status is mapped to a NetworkError, or for 2xx to the body. A second step pairs the
 * profile list with the X-Nearby-ETag header value, so an empty 204 reply still yields Success
 * with an empty list.
 */
package com.minevex.core_network.datasources.discover

import com.google.gson.JsonParseException
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.discover.NearbyService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.GsonNewProfile

import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

class NearbyDataSource @Inject constructor(
    private val serviceFactory: ServiceFactory
) : DiscoverDataSource {
    private suspend fun getService() = serviceFactory.create(NearbyService::class.java)

    override suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?
    ): NetworkResult<Pair<List<GsonNewProfile>, String>, NetworkError> {
        // ETag returned by the server for the next nearby request
        var newNearByETag = ""
        val response = try {
            getService().getNearByProfiles(
                maxDistance,
                minAge,
                page,
                eTag
            ).also {
                // Read as soon as the response arrives, whatever its status; a missing header
                // gives an empty string, and the value is only returned on success.
                newNearByETag = it.headers()["X-Nearby-ETag"].orEmpty()
            }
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
            // Rethrows if the coroutine was cancelled, so cancellation is not reported as an
            // Unknown error; this catch must stay last because it matches every other exception.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        val responseResult: NetworkResult<List<GsonNewProfile>, NetworkError> = when (val code = response.code()) {
            in 200 until 300 -> {
                val body = response.body()
                when {
                    // 204 is tested before the body, so it gives Empty even if a body was parsed.
                    response.code() == 204 -> NetworkResult.Empty(Unit)
                    body != null -> NetworkResult.Success(body)
                    else -> NetworkResult.Error(NetworkError.EmptyBody)
                }
            }
            400 -> NetworkResult.Error(
                NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string().orEmpty()))
            )
            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            // Must stay above the 500-range branch, because when takes the first match and 529
            // would otherwise become ServerError.
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500 until 600 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }

        // Error is rebuilt because the result type changes; for example, a 204 with header value
        // abc becomes Success of an empty list paired with abc.
        return when (responseResult) {
            is NetworkResult.Error -> NetworkResult.Error(responseResult.error)
            is NetworkResult.Success -> NetworkResult.Success(
                Pair(responseResult.data, newNearByETag)
            )
            is NetworkResult.Empty -> NetworkResult.Success(Pair(emptyList<GsonNewProfile>(), newNearByETag))
        }
    }
}
