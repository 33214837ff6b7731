/*
 * Serves the profile-filter settings contract from FilterStorage, switching each read onto
 * Dispatchers.IO so a caller on the main thread suspends instead of blocking.
 */
package com.minevex.her.settings

import com.minevex.corecontracts.profilefilter.ProfileFilterContracts
import com.minevex.her.models.storedvariables.FilterStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HerFilterRepository @Inject constructor(
    private val filterStorage: FilterStorage
) : ProfileFilterContracts.FilterSettingsRepository {

    override suspend fun getMinAge(): Int = withContext(Dispatchers.IO) {
        filterStorage.filterMinAge
    }

    /**
     * The value comes from userFilterDistance as stored, with no conversion or bounds check.
     */
    override suspend fun getMaxDistance(): Int = withContext(Dispatchers.IO) {
        filterStorage.userFilterDistance
    }

}
