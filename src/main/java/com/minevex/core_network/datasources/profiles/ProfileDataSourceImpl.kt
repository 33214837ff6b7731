/*
 * Wraps the profile endpoints of ProfileService behind the ProfileDataSource contract, turning
 * each Retrofit Response or thrown exception into a NetworkResult that holds either the body or a
 * NetworkError. Every public method builds its request inside a lambda passed to safeNetworkCall.
 * That helper gets the service from the injected ServiceFactory, runs the request and classifies
 * the outcome. No state is kept between calls apart from the factory.
 */
package com.minevex.core_network.datasources.profiles

import com.google.gson.JsonParseException
import com.minevex.com.core_dto.GsonIdRecommender
import com.minevex.com.core_dto.GsonSimpleResponse
import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.safecall.NetworkError
import com.minevex.core_network.safecall.parseErrorMessage
import com.minevex.core_network.services.ProfileService
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.profiles.GsonMeetProfiles
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileValue
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import retrofit2.Response

class ProfileDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory
): ProfileDataSource {

    /**
     * The service is obtained again for each request, and because the call happens inside the
     * safeNetworkCall lambda, a failure here is caught and mapped too.
     */
    private suspend fun getService() = serviceFactory.create(ProfileService::class.java)

    // Runs the request and maps the response status or the thrown error to a NetworkResult
    private suspend inline fun <T : Any> safeNetworkCall(
        call: () -> Response<T>
    ): NetworkResult<T, NetworkError> {
        // Catch order matters: the specific network and parsing exceptions must come before the
        // general Exception clause, or each of them would map to Unknown.
        val response = try {
            call()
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
            // Catching Exception also catches coroutine cancellation, so ensureActive rethrows
            // when the calling coroutine has been cancelled and cancellation propagates instead of
            // becoming an Unknown error.
            coroutineContext.ensureActive()
            e.printStackTrace()
            return NetworkResult.Error(NetworkError.Unknown)
        }

        // Branches are tried top to bottom, so 529 matches before the general 500..599 range: 503
        // yields ServerError while 529 yields CloudflareException, and an unlisted code such as
        // 401 falls through to Unknown.
        return when (val code = response.code()) {
            in 200..299 -> {
                val body = response.body()
                when {
                    // 204 is checked before the body, so a No Content reply becomes Empty even
                    // though its body is null, while any other 2xx with a null body is an
                    // EmptyBody error.
                    response.code() == 204 -> NetworkResult.Empty(Unit)
                    body != null -> NetworkResult.Success(body)
                    else -> NetworkResult.Error(NetworkError.EmptyBody)
                }
            }
            // When the error body is missing, parseErrorMessage receives an empty string.
            400 -> NetworkResult.Error(
                NetworkError.BadRequest(parseErrorMessage(response.errorBody()?.string() ?: ""))
            )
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

    override suspend fun skipProfile(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean,
        notificationId: Long?,
        eventSourceIdentifier: String?,
        commonalities: Map<String, List<Int>>,
        presetId: Int?,
        receivedSuperLike: Boolean?
    ): NetworkResult<GsonSimpleResponse, NetworkError> {
        // Skips always send isSuperLike and isLearningMode as false, and the other fields pass
        // through from the caller unchanged.
        val idRecommender = GsonIdRecommender(
            id = profileId,
            recommender = recommender,
            notificationLimit = notificationLimit,
            notificationId = notificationId,
            eventSourceIdentifier = eventSourceIdentifier,
            commonalities = commonalities,
            presetId = presetId,
            receivedSuperLike = receivedSuperLike,
            isSuperLike = false,
            isLearningMode = false
        )

        return safeNetworkCall { getService().skipProfile(idRecommender) }
    }

    override suspend fun getPropertyById(propertyId: Int): NetworkResult<GsonProfileProperty, NetworkError> {
        return safeNetworkCall { getService().getPropertyById(propertyId) }
    }

    override suspend fun updatePropertyById(
        profileProperty: ProfileProperty
    ): NetworkResult<GsonNewProfile, NetworkError> {
        // Both fields fall back to the same typed conversion of the single value, so values is
        // replaced by it whenever the list is empty.
        return safeNetworkCall {
            getService().updatePropertyById(
                propertyId = profileProperty.id,
                propertyValues = GsonPropertyValues(
                    // empty values and non-positive ids fall back to the typed value
                    value = profileProperty.value.takeIf {
                        it != ProfileValue.EMPTY && it.id > 0
                    } ?: profileProperty.value.toType(profileProperty.type),
                    values = profileProperty.values.takeIf { it.isNotEmpty() } ?: profileProperty.value.toType(profileProperty.type),
                )
            )
        }
    }

    /**
     * Looks up by numeric id, while getProfileByUsername does the same lookup by name, and both
     * return GsonNewProfile.
     */
    override suspend fun getProfileById(id: Long): NetworkResult<GsonNewProfile, NetworkError> {
        return safeNetworkCall { getService().getProfileById(id) }
    }

    override suspend fun getProfileByUsername(username: String): NetworkResult<GsonNewProfile, NetworkError> {
        return safeNetworkCall { getService().profileByUsername(username) }
    }

    /**
     * The query map is handed to the service as given, with no filtering or defaults added here.
     */
    override suspend fun getProfilesExtended(params: Map<String, String>): NetworkResult<GsonMeetProfiles, NetworkError> {
        return safeNetworkCall { getService().getProfilesExtended(params) }
    }
}
