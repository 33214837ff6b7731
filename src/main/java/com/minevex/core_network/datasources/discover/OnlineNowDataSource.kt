/*
 * Fetches online-now profiles through a service built by the injected factory and turns the HTTP
 * outcome into a NetworkResult. getProfiles runs in three stages. It calls the service and keeps
 * the etag header, mapping connection and JSON failures straight to errors. It then sorts the
 * status code into an intermediate result. Last, it rewraps that result so a success carries the
 * profile list paired with the etag. A 204 becomes an empty list, while another 2xx with a null
 * body becomes EmptyBody.
 */
package com.minevex.core_network.datasources.discover

import com.google.gson.JsonParseException
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.discover.OnlineNowService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.GsonNewProfile
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class OnlineNowDataSource @Inject constructor(
    private val serviceFactory: ServiceFactory,
) : DiscoverDataSource {

    /**
     * The class holds no service reference; every getProfiles call asks the factory again.
     */
    private suspend fun getService(): OnlineNowService {
        return serviceFactory.create(OnlineNowService::class.java)
    }

    override suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?,
    ): NetworkResult<Pair<List<GsonNewProfile>, String>, NetworkError> {
        // Stays an empty string when the header is missing or the call throws, so the returned
        // etag is never null.
        var eTagStr = ""
        val response = try {
            // All four arguments go to the service unchanged, including nulls.
            val response = getService().getOnlineNowProfiles(maxDistance, minAge, page, eTag)
            eTagStr = response.headers().get("x-online-etag") ?: ""
            response
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return NetworkResult.Error(error = NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(error = NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(error = NetworkError.Serialization)
        } catch (e: Exception) {
            // If the coroutine was cancelled this rethrows the cancellation instead of reporting
            // it as Unknown, so only real failures reach the lines below.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(error = NetworkError.Unknown)
        }

        // Branches are tried in order and the first match wins, so specific codes must stay above
        // the ranges that contain them.
        val result: NetworkResult<List<GsonNewProfile>, NetworkError> =
            when (response.code()) {
                in 200..299 -> {
                    val body = response.body()
                    when {
                        // The 204 test comes before the body test, so 204 is reported as Empty
                        // whatever body() returns. The final step then turns it into
                        // Success(emptyList, etag).
                        response.code() == 204 -> {
                            // Explicitly handle 204 No Content with an Empty result
                            NetworkResult.Empty<NetworkError>(Unit) as NetworkResult<List<GsonNewProfile>, NetworkError>
                        }
                        body != null -> {
                            // Handle successful responses with non-empty body
                            NetworkResult.Success(body)
                        }
                        else -> {
                            // Handle any other successful status codes with an empty body as an error
                            NetworkResult.Error(NetworkError.EmptyBody)
                        }
                    }
                }

                400 -> {
                    // A missing error body becomes an empty string before it is passed to
                    // parseErrorMessage.
                    val errorBody = response.errorBody()?.string() ?: ""
                    NetworkResult.Error(error = NetworkError.BadRequest(parseErrorMessage(errorBody)))
                }
                404 -> {
                    NetworkResult.Error(error = NetworkError.NotFound)
                }

                408 -> NetworkResult.Error(error = NetworkError.RequestTimeout)
                409 -> {
                    NetworkResult.Error(NetworkError.Conflict)
                }

                429 -> {
                    NetworkResult.Error(error = NetworkError.TooManyRequests)
                }

                435 -> {
                    NetworkResult.Error(NetworkError.PermissionStatusRequired)
                }

                // Because it sits above the 5xx range, 529 gets its own error, while for example
                // 503 falls through to ServerError.
                529 -> {
                    NetworkResult.Error(NetworkError.CloudflareException)
                }
                in 500..599 -> {
                    NetworkResult.Error(error = NetworkError.ServerError)
                }
                else -> {
                    NetworkResult.Error(error = NetworkError.Unknown)
                }
            }

        // The intermediate result has no room for the etag, so it is paired in here. Errors are
        // passed on without it.
        return when (result) {
            is NetworkResult.Success -> NetworkResult.Success(Pair(result.data, eTagStr))
            is NetworkResult.Error -> NetworkResult.Error(result.error)
            // No content: an empty list of profiles
            is NetworkResult.Empty -> NetworkResult.Success(Pair(emptyList(), eTagStr))
        }
    }

}
