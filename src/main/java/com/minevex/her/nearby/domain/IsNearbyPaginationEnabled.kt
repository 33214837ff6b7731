/*
 * Nearby pagination check that always reports true; it is injectable with no dependencies.
 */
package com.minevex.her.nearby.domain

import com.minevex.corecontracts.discover.DiscoverUseCases

import javax.inject.Inject

class IsNearbyPaginationEnabled @Inject constructor(): DiscoverUseCases.IsPaginationEnabled {
    override fun invoke(): Boolean {
        return true
    }
}
