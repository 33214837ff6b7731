/*
 * Sends a like for a profile through a LikesService obtained from the injected ServiceFactory and
 * turns the outcome into a NetworkResult. The arguments are packed into a GsonIdRecommender.
 * Transport and JSON parse failures are caught and returned as typed NetworkError values.
 * Otherwise the HTTP status code picks Success, Empty or a specific error.
 */
package com.minevex.core_network.datasources.likes

import com.google.gson.JsonParseException
import com.minevex.com.core_dto.GsonIdRecommender
import com.minevex.com.core_dto.GsonLikeNewResponse
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.LikesService
import com.minevex.corecontracts.error.NetworkResult
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class LikesDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory,
) : LikesDataSource {

    /**
     * Called inside the try below, so an exception while creating the service is caught like a
     * request failure.
     */
    private suspend fun getService() = serviceFactory.create(LikesService::class.java)

    override suspend fun likeProfile(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean,
        notificationId: Long?,
        eventSourceIdentifier: String?,
        commonalities: Map<String, List<Int>>?,
        presetId: Int?,
        isSuperLike: Boolean?,
        receivedSuperLike: Boolean?,
    ): NetworkResult<GsonLikeNewResponse, NetworkError> {
        // Arguments are passed by position, so their order must match GsonIdRecommender's
        // constructor; the last one is always false here.
        val request = GsonIdRecommender(
            profileId,
            recommender,
            notificationLimit,
            notificationId,
            eventSourceIdentifier,
            commonalities,
            presetId,
            isSuperLike,
            receivedSuperLike,
            false
        )
        // Each catch returns early, so response is only assigned when the call completed without
        // throwing.
        val response = try {
            getService().likeProfile(request)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            // Both unresolved-host exception types map to NoInternet; these specific catches must
            // stay above the general Exception catch or it would swallow them.
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.NoInternet)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Serialization)
        } catch (e: Exception) {
            // Rethrow cancellation instead of reporting it as an error
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        // Map the HTTP status code to a result
        return when (val code = response.code()) {
            in 200..299 -> {
                val body = response.body()
                // A 204 is checked first and yields Empty whatever the body; any other 2xx with a
                // null body, e.g. 200, becomes EmptyBody.
                if (response.code() == 204) {
                    NetworkResult.Empty(Unit)
                } else if (body != null) {
                    NetworkResult.Success(body)
                } else {
                    NetworkResult.Error(NetworkError.EmptyBody)
                }
            }
            // A missing error body is passed to parseErrorMessage as an empty string.
            400 -> NetworkResult.Error(
                NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: ""))
            )
            404 -> NetworkResult.Error(NetworkError.NotFound)
            408 -> NetworkResult.Error(NetworkError.RequestTimeout)
            409 -> NetworkResult.Error(NetworkError.Conflict)
            429 -> NetworkResult.Error(NetworkError.TooManyRequests)
            435 -> NetworkResult.Error(NetworkError.PermissionStatusRequired)
            // Must stay above the 500..599 range because when takes the first matching branch: 529
            // gives CloudflareException, while 503 falls through to ServerError.
            529 -> NetworkResult.Error(NetworkError.CloudflareException)
            in 500..599 -> NetworkResult.Error(NetworkError.ServerError)
            else -> NetworkResult.Error(NetworkError.Unknown)
        }
    }
}
