/*
 * Declares the contract for liking a profile: one suspend call that returns the parsed like
 * response or a NetworkError wrapped in a NetworkResult.
 */
package com.minevex.core_network.datasources.likes

import com.minevex.com.core_dto.GsonLikeNewResponse
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult

interface LikesDataSource {
    /**
     * Only commonalities has no default, so every caller must pass it, even if just null.
     */
    suspend fun likeProfile(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean = false,
        notificationId: Long? = null,
        eventSourceIdentifier: String? = null,
        commonalities: Map<String, List<Int>>?,
        presetId: Int? = null,
        isSuperLike: Boolean? = null,
        receivedSuperLike: Boolean? = null,
    ): NetworkResult<GsonLikeNewResponse, NetworkError>
}
