/*
 * Declares profile discovery with optional distance, age and page filters plus an ETag, returning
 * the profiles paired with a String (the next ETag in NearbyDataSource).
 */
package com.minevex.core_network.datasources.discover

import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.profiles.GsonNewProfile

interface DiscoverDataSource {
    suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?,
    ): NetworkResult<Pair<List<GsonNewProfile>, String>, NetworkError>
}
