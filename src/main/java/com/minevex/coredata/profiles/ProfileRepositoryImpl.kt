/*
 * Reads profiles and profile properties through a data source, runs every call on the injected io
 * dispatcher and turns successes into domain models. Four of the methods map the success value and
 * pass the result through ignoreNetworkError. skipProfile instead maps every error itself into a
 * domain error. saveProperty also stores the returned profile through the local user repository
 * before reporting success.
 */
package com.minevex.coredata.profiles

import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.datasources.profiles.ProfileDataSource
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.error.ignoreNetworkError
import com.minevex.corecontracts.error.map
import com.minevex.corecontracts.error.mapError
import com.minevex.corecontracts.profile.ProfileRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfileProperty
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Profiles and profile properties from the data source, mapped to domain models on the io
 * dispatcher.
 */
class ProfileRepositoryImpl @Inject constructor(
    @IoDispatcher private val io: CoroutineDispatcher,
    private val profileDataSource: ProfileDataSource,
    private val userLocalRepository: UserLocalRepository
) : ProfileRepository {

    /**
     * withContext(io) moves the network call off the caller's dispatcher, and the caller suspends
     * until it returns.
     */
    override suspend fun getProfileById(id: Long): NetworkResult<NewProfile, out DomainError> = withContext(io) {
        // Only a success value goes through toNewProfile; the error side is left to
        // ignoreNetworkError.
        profileDataSource.getProfileById(id)
            .map { it.toNewProfile() }
            .ignoreNetworkError()
    }

    override suspend fun getProfileByUsername(username: String): NetworkResult<NewProfile, out DomainError> =
        withContext(io) {
            // Same chain as the id lookup, with the username passed through unchanged.
            profileDataSource.getProfileByUsername(username)
                .map { it.toNewProfile() }
                .ignoreNetworkError()
        }

    /**
     * The server answers with the updated profile, whose properties replace the stored user's.
     * Success carries the id of the saved property as text.
     */
    override suspend fun saveProperty(profileProperty: ProfileProperty): NetworkResult<String, out DomainError> =
        withContext(io) {
            // The local save sits inside map, so it runs only on a successful response, and it
            // runs on the io dispatcher.
            profileDataSource.updatePropertyById(profileProperty)
                .map { gsonNewProfile ->
                    userLocalRepository.savePropertyLocally(gsonNewProfile)
                    // The id comes from the argument, not the response; a property with id 42
                    // yields "42".
                    profileProperty.id.toString()
                }
                .ignoreNetworkError()
        }

    override suspend fun getPropertyById(propertyId: Int): NetworkResult<ProfileProperty, out DomainError> =
        withContext(io) {
            // Success values are converted with toProfileProperty; errors go to
            // ignoreNetworkError.
            profileDataSource.getPropertyById(propertyId)
                .map { it.toProfileProperty() }
                .ignoreNetworkError()
        }

    /**
     * Success carries the server's response text. Too many requests means the user is out of likes;
     * every other failure is Unknown.
     */
    override suspend fun skipProfile(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean,
        notificationId: Long?,
        eventSourceIdentifier: String?,
        commonalities: Map<String, List<Int>>,
        presetId: Int?,
        receivedSuperLike: Boolean?
    ): NetworkResult<String, out DomainError> = withContext(io) {
        // A null response text becomes an empty string through orEmpty, so success never carries
        // null.
        profileDataSource.skipProfile(
            profileId = profileId,
            recommender = recommender,
            notificationLimit = notificationLimit,
            notificationId = notificationId,
            eventSourceIdentifier = eventSourceIdentifier,
            commonalities = commonalities,
            presetId = presetId,
            receivedSuperLike = receivedSuperLike
        ).map { it.response.orEmpty() }
            .mapError {
                // No ignoreNetworkError here: mapError turns each error into exactly one domain
                // error.
                if (it == NetworkError.TooManyRequests) DomainError.OutOfLikes
                else DomainError.Unknown
            }
    }
}
