/*
 * Declares two suspend ways to fetch discover profiles: by page number with an optional ETag, or
 * by offset with an optional limit.
 */
package com.minevex.corecontracts.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult

interface DiscoverRepository {

    suspend fun getProfilesPage(page: Int, paginationETag: String?): NetworkResult<DiscoverProfilesData, DomainError>

    suspend fun getProfilesOffset(offset: Int, limit: Int?): NetworkResult<DiscoverProfilesData, DomainError>

}
