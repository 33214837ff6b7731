/*
 * Loads who-viewed-me profiles for the shared discover view model and picks the repository call
 * from the kind of pagination data it receives. Pagination is turned off for this list.
 */
package com.minevex.feature_alllikes.viewedme

import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import javax.inject.Inject

class WhoViewedMeViewModel @Inject constructor(
    private val discoverRepositoryFactory: DiscoveryRepositoryFactory
) : BaseDiscoverViewModel() {

    override val isPaginationEnabled: Boolean = false

    override val discoverRepository: DiscoverRepository
        get() = discoverRepositoryFactory.createWhoViewedMeDiscoverRepository()

    override suspend fun getProfileList(
        paginationData: DiscoverPaginationData
    ): NetworkResult<DiscoverProfilesData, DomainError> {
        // Offset data asks for profiles by offset and limit, while page data asks by page and
        // eTag. The fragment's first request is page 0.
        return when (paginationData) {
            is DiscoverPaginationData.OffsetData -> {
                discoverRepository.getProfilesOffset(paginationData.offset, paginationData.limit)
            }

            is DiscoverPaginationData.PageData -> {
                discoverRepository.getProfilesPage(paginationData.page, paginationData.eTag)
            }
        }
    }
}
