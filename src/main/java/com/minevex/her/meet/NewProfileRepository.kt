/*
 * Contract for a profile source that loads pages as an Rx Observable, shaped by refresh, append
 * and skip-reset flags and a preset filter id, and that looks up, marks seen or removes a profile
 * by id.
 */
package com.minevex.her.meet

import com.minevex.her.models.profiles.ProfileSeenWrapper
import com.minevex.her.profiles.GetNewMeetProfilesResponse
import rx.Observable

interface NewProfileRepository {
    fun getProfiles(
        refresh: Boolean,
        append: Boolean,
        resetSkips: Boolean,
        limit: Int? = null,
        presetFilterId: Int?
    ): Observable<GetNewMeetProfilesResponse>

    fun findProfile(profileId: Long): ProfileSeenWrapper?
    fun markProfileAsSeen(profileId: Long, liked: Boolean = false)
    fun removeProfile(profileId: Long)
}
