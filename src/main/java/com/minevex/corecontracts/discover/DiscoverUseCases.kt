/*
 * Groups two discover contracts: a synchronous check for whether pagination is on, and a suspend
 * fetch that takes DiscoverPaginationData and returns a Result.
 */
package com.minevex.corecontracts.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData

interface DiscoverUseCases {
    fun interface IsPaginationEnabled {
        operator fun invoke(): Boolean
    }

    fun interface FetchProfilesStrategy {
        suspend operator fun invoke(data: DiscoverPaginationData): Result<DiscoverProfilesData>
    }
}
