/*
 * Nests a repository contract exposing the filter's minimum age and maximum distance as suspending
 * integer reads.
 */
package com.minevex.corecontracts.profilefilter

interface ProfileFilterContracts {
    interface FilterSettingsRepository {
        suspend fun getMinAge(): Int
        suspend fun getMaxDistance(): Int
    }
}
