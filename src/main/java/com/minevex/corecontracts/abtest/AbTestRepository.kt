package com.minevex.corecontracts.abtest

import com.minevex.her.models.abtests.ABTests

interface AbTestRepository {
    /**
     * Nullable result, so callers must handle a null return.
     */
    suspend fun fetchAndCacheAbTests(): ABTests?
}
