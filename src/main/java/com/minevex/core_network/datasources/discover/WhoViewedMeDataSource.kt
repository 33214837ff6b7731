/*
 * Fetches the profiles that viewed the current user and turns the Retrofit response, or any
 * exception thrown while getting it, into a NetworkResult. A successful result pairs the profile
 * list with the x-views-etag response header, which is an empty string when the header is absent.
 * Exceptions are handled first and each returns early, so the status code is only read from a
 * response that actually arrived.
 */
package com.minevex.core_network.datasources.discover

import com.google.gson.JsonParseException
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.discover.WhoViewedMeService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.GsonNewProfile
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import retrofit2.Response

class WhoViewedMeDataSource @Inject constructor(
    private val serviceFactory: ServiceFactory
) : DiscoverDataSource {

    private suspend fun getService(): WhoViewedMeService =
        serviceFactory.create(WhoViewedMeService::class.java)

    override suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?
    ): NetworkResult<Pair<List<GsonNewProfile>, String>, NetworkError> {

        // ETag reported by the server for the current list of views
        var viewsETag = ""
        // The header is read inside also, which runs only when the call returns a response, so
        // viewsETag stays empty on every error path.
        val response: Response<List<GsonNewProfile>> = try {
            (getService().getWhoViewedMeProfiles()).also { response ->
                viewsETag = response.headers()["x-views-etag"] ?: ""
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
            // This throws if the coroutine has been cancelled, so cancellation is passed on
            // instead of being reported as an Unknown error.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        return when (response.code()) {
            in 200..299 -> {
                val body = response.body()
                when {
                    // 204 is tested before the body because a No Content response has a null body,
                    // which would otherwise be reported as EmptyBody.
                    response.code() == 204 -> NetworkResult.Success(
                        Pair(
                            listOf(),
                            viewsETag
                        )
                    )
                    body != null -> NetworkResult.Success(Pair(body, viewsETag))
                    else -> NetworkResult.Error(NetworkError.EmptyBody)
                }
            }
            400 -> {
                // A missing error body is turned into an empty string before parsing.
                val errorJson = response.errorBody()?.string().orEmpty()
                NetworkResult.Error(NetworkError.BadRequest(parseErrorMessage(errorJson)))
            }
            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            // This case comes before the 500..599 range because when takes the first matching
            // branch, so 529 gets its own error instead of ServerError.
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }
    }
}
