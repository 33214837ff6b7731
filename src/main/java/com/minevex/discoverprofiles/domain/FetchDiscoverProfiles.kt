package com.minevex.discoverprofiles.domain

import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.corecontracts.discover.DiscoverRepository
import com.minevex.corecontracts.discover.DiscoverUseCases
import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import javax.inject.Inject

class FetchDiscoverProfiles @Inject constructor(
    private val discoverRepository: DiscoverRepository
) : DiscoverUseCases.FetchProfilesStrategy {
    override suspend operator fun invoke(data: DiscoverPaginationData) : Result<DiscoverProfilesData> {
        // The when has no else branch, so adding a DiscoverPaginationData subtype stops this
        // compiling until it gets its own branch here.
        return when (data) {
            is DiscoverPaginationData.OffsetData -> {
                discoverRepository.getProfilesOffset(data.offset, data.limit)
            }
            is DiscoverPaginationData.PageData -> {
                // Page-based requests forward the eTag; offset-based requests carry none.
                discoverRepository.getProfilesPage(data.page, data.eTag)
            }
        }
    }
}
