/*
 * Models the outcome of a request for new meet profiles as a closed set of cases, so a `when` over
 * it covers a plain error, a location error, an empty result and a page of profiles.
 */
package com.minevex.her.profiles

import com.minevex.her.models.profiles.FreeLikesState
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.profiles.ProfileSeenWrapper

sealed class GetNewMeetProfilesResponse {
    object GetMeetProfilesError : GetNewMeetProfilesResponse()
    object GetMeetProfilesLocationError : GetNewMeetProfilesResponse()
    data class GetMeetProfilesNotFound(
        val showDefaultEmptyState: Boolean,
        val presetFilterConfig: List<PresetFilters>
    ) : GetNewMeetProfilesResponse()

    /**
     * `cached` defaults to false, so only callers that pass it set the flag.
     */
    data class GetMeetProfilesValidResponse(
        val profiles: List<ProfileSeenWrapper>,
        val cached: Boolean = false,
        val presetFilterConfig: List<PresetFilters>,
        val freeLikesState : FreeLikesState
    ) : GetNewMeetProfilesResponse()
}
