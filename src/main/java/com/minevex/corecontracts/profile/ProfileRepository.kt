/*
 * Declares suspending profile operations: fetching a NewProfile by numeric id or username, saving
 * and reading single ProfileProperty records, and skipping a profile. Every call returns a
 * NetworkResult whose error side is some DomainError subtype.
 */
package com.minevex.corecontracts.profile

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfileProperty

interface ProfileRepository {

    suspend fun getProfileById(id: Long): NetworkResult<NewProfile, out DomainError>
    suspend fun getProfileByUsername(username: String): NetworkResult<NewProfile, out DomainError>

    suspend fun saveProperty(
        profileProperty: ProfileProperty
    ): NetworkResult<String, out DomainError>

    suspend fun getPropertyById(
        propertyId: Int
    ): NetworkResult<ProfileProperty, out DomainError>

    /**
     * Only profileId, recommender and commonalities lack defaults; since commonalities follows
     * defaulted parameters, callers that skip those must pass it by name.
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
    ): NetworkResult<String, out DomainError>
}
