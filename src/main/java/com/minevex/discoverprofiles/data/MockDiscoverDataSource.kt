/*
 * Implements DiscoverDataSource by returning one fixed in-memory page of profiles, whatever the
 * caller asks for.
 */
package com.minevex.discoverprofiles.data

import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.coredata.discover.DiscoverDataSource
import com.minevex.her.models.profiles.NewProfile
import javax.inject.Inject

class MockDiscoverDataSource @Inject constructor() : DiscoverDataSource {
    /**
     * Six entries, each the same NewProfile.EMPTY value, so every page has exactly six identical
     * profiles.
     */
    private val mockList = listOf<NewProfile>(NewProfile.EMPTY, NewProfile.EMPTY, NewProfile.EMPTY,
        NewProfile.EMPTY, NewProfile.EMPTY, NewProfile.EMPTY)

    override suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?
    ): Result<DiscoverProfilesData> {
        // All four parameters are ignored and the call always succeeds, so distance, age, page and
        // eTag never change the result.
        return Result.success(DiscoverProfilesData(mockList, null))
    }
}
