/*
 * Fetches the MeetProfiles used for featured cards and free-action counts, returning the
 * repository's result unchanged.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.MeetProfiles

internal suspend fun AllLikesViewModel.fetchProfilesExtended(): NetworkResult<MeetProfiles, DomainError> =
    allLikesRepository.getProfilesExtended()
