/*
 * Fetches liked-me profiles by calling the repository with the fixed arguments 0 and 30, returning
 * its result unchanged.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.NewProfile

internal suspend fun AllLikesViewModel.fetchLikedMeProfiles(): NetworkResult<List<NewProfile>, DomainError> =
    allLikesRepository.getLikedMeProfiles(
        0,
        30
    )
