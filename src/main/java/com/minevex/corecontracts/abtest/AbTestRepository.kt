/*
 * Contract for a call that fetches A/B test assignments, caches them and returns them.
 */
package com.minevex.corecontracts.abtest

import com.minevex.her.models.abtests.ABTests

interface AbTestRepository {
    suspend fun fetchAndCacheAbTests(): ABTests
}
