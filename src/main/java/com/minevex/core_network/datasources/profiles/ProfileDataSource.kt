/*
 * Declares the suspend calls for fetching profile lists, single profiles and properties, updating
 * a property and skipping a profile. Each returns a NetworkResult that pairs a typed payload with
 * a NetworkError.
 */
package com.minevex.core_network.datasources.profiles

import com.minevex.com.core_dto.GsonSimpleResponse
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.GsonMeetProfiles
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.models.profiles.ProfileProperty

interface ProfileDataSource {
    suspend fun getProfilesExtended(params: Map<String, String>): NetworkResult<GsonMeetProfiles, NetworkError>
    suspend fun getProfileById(id: Long): NetworkResult<GsonNewProfile, NetworkError>
    suspend fun getProfileByUsername(username: String): NetworkResult<GsonNewProfile, NetworkError>
    suspend fun getPropertyById(propertyId: Int): NetworkResult<GsonProfileProperty, NetworkError>
    suspend fun updatePropertyById(profileProperty: ProfileProperty): NetworkResult<GsonNewProfile, NetworkError>
    /**
     * Callers that leave out the defaulted parameters before commonalities must pass commonalities
     * by name, because it has no default. Overrides inherit these defaults and cannot declare
     * their own.
     */
    suspend fun skipProfile(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean = false,
        notificationId: Long? = null,
        eventSourceIdentifier: String? = null,
        commonalities: Map<String, List<Int>>,
        presetId: Int? = null,
        receivedSuperLike: Boolean? = null
    ): NetworkResult<GsonSimpleResponse, NetworkError>

}
