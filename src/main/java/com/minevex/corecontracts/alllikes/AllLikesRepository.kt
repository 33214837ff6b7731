/*
 * Declares suspend profile fetches returning NetworkResult with DomainError, one paged by offset
 * with an optional limit and one taking no arguments.
 */
package com.minevex.corecontracts.alllikes

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.MeetProfiles
import com.minevex.her.models.profiles.NewProfile

interface AllLikesRepository {
    suspend fun getLikedMeProfiles(offset: Int, limit: Int?): NetworkResult<List<NewProfile>, DomainError>

    suspend fun getProfilesExtended(): NetworkResult<MeetProfiles, DomainError>

}
