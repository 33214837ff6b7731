/*
 * Feeds the who-liked-me profiles to the shared discover logic with pagination enabled, forwarding
 * each page request to a repository from the injected factory.
 */
package com.minevex.discoverprofiles.wholikedme

import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel
import javax.inject.Inject

class WhoLikedMeViewModel @Inject constructor(
    private val discoverRepositoryFactory: DiscoveryRepositoryFactory
) : BaseDiscoverViewModel() {

    override val isPaginationEnabled = true

    /**
     * A getter, so every read calls the factory and gets the repository it returns at that moment.
     */
    override val discoverRepository get() = discoverRepositoryFactory.createWhoLikedMeDiscoverRepository()

    /**
     * Offset requests pass offset and limit, while page requests pass the page and its eTag.
     */
    override suspend fun getProfileList(paginationData: DiscoverPaginationData) =
        when (paginationData) {
            is DiscoverPaginationData.OffsetData -> {
                discoverRepository.getProfilesOffset(paginationData.offset, paginationData.limit)
            }
            is DiscoverPaginationData.PageData -> {
                discoverRepository.getProfilesPage(paginationData.page, paginationData.eTag)
            }
        }
}
