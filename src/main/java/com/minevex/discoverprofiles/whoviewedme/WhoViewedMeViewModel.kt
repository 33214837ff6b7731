/*
 * Feeds BaseDiscoverViewModel a profile list from the repository that
 * createWhoViewedMeDiscoverRepository returns, with isPaginationEnabled set to false.
 */
package com.minevex.discoverprofiles.whoviewedme

import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel
import javax.inject.Inject

class WhoViewedMeViewModel @Inject constructor(
    private val discoverRepositoryFactory: DiscoveryRepositoryFactory,
) : BaseDiscoverViewModel() {

    override val isPaginationEnabled: Boolean = false

    /**
     * This is a getter, not a stored value. Each read calls the factory again instead of caching a
     * repository.
     */
    override val discoverRepository: DiscoverRepository
        get() = discoverRepositoryFactory.createWhoViewedMeDiscoverRepository()

    override suspend fun getProfileList(paginationData: DiscoverPaginationData): NetworkResult<DiscoverProfilesData, DomainError> {
        // Covers both pagination forms: PageData passes its page and eTag, and OffsetData passes
        // its offset and limit. The repository's NetworkResult is returned unchanged.
        return when (paginationData) {
            is DiscoverPaginationData.PageData -> discoverRepository.getProfilesPage(
                page = paginationData.page,
                paginationETag = paginationData.eTag
            )
            is DiscoverPaginationData.OffsetData -> discoverRepository.getProfilesOffset(
                offset = paginationData.offset,
                limit = paginationData.limit
            )
        }
    }
}
