/*
 * Fetches one page of discover profiles; filters, page and ETag are all nullable.
 */
package com.minevex.coredata.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData

interface DiscoverDataSource {
    suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?
    ): Result<DiscoverProfilesData>
}
