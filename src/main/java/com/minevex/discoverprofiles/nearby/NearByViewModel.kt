/*
 * Loads nearby profiles with pagination turned on. Each request goes to a nearby-specific
 * repository, in whichever form the caller asks for: offset or page.
 */
package com.minevex.discoverprofiles.nearby

import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel
import javax.inject.Inject

class NearByViewModel @Inject constructor(
    private val discoverRepositoryFactory: DiscoveryRepositoryFactory
) : BaseDiscoverViewModel() {
    override val isPaginationEnabled = true

    /**
     * Because this is a getter, the factory is called on every access, including every call to
     * getProfileList.
     */
    override val discoverRepository: DiscoverRepository
        get() = discoverRepositoryFactory.createNearByDiscoverRepository()

    /**
     * The when is exhaustive over the sealed class, so a new pagination type will not compile
     * until it is handled here.
     */
    override suspend fun getProfileList(paginationData: DiscoverPaginationData): NetworkResult<DiscoverProfilesData, out DomainError> {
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
