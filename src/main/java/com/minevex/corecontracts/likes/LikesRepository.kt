/*
 * Likes a profile back and returns the resulting NewMatch, or a DomainError on failure.
 */
package com.minevex.corecontracts.likes

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.NewMatch

interface LikesRepository {
    /**
     * Only profileId, recommender and commonalities have no default; every other argument defaults
     * to false or null.
     */
    suspend fun likeBackUser(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean = false,
        notificationId: Long? = null,
        eventSourceIdentifier: String? = null,
        commonalities: Map<String, List<Int>>,
        presetId: Int? = null,
        isSuperLike: Boolean? = null,
        receivedSuperLike: Boolean? = null
    ): NetworkResult<NewMatch, DomainError>
}
