/*
 * Loads online-now profiles for the discover screen by turning pagination data into repository
 * calls on a repository made by DiscoveryRepositoryFactory. PageData becomes a page request with
 * its eTag, and OffsetData becomes an offset request with its limit. The NetworkResult is passed
 * back unchanged.
 */
package com.minevex.discoverprofiles.onlinenow

import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel
import javax.inject.Inject

class OnlineNowViewModel @Inject constructor(
    private val discoverRepositoryFactory: DiscoveryRepositoryFactory,
) : BaseDiscoverViewModel() {

    override val isPaginationEnabled: Boolean = false
    /**
     * This is a getter, not a stored value: each access asks the factory again, so each
     * getProfileList call builds a repository for its own request.
     */
    override val discoverRepository: DiscoverRepository
        get() = discoverRepositoryFactory.createOnlineNowDiscoverRepository()

    override suspend fun getProfileList(paginationData: DiscoverPaginationData): NetworkResult<DiscoverProfilesData, DomainError> {
        // This when has no else branch, so it compiles only while PageData and OffsetData are the
        // only kinds of DiscoverPaginationData. A new kind must get its own branch here.
        return when(paginationData) {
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
