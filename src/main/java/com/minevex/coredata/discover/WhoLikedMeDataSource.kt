/*
 * Serves the liked-me list as a DiscoverDataSource: each getProfiles call runs the request on
 * Dispatchers.IO inside runSuspendableSafeCall and converts the response with toDiscoverData.
 */
package com.minevex.coredata.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.coredata.service.ApiServiceFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import runners.runSuspendableSafeCall

internal class WhoLikedMeDataSource @Inject constructor(
    private val serviceFactory: ApiServiceFactory
) : DiscoverDataSource {

    /**
     * Built on first use, so the factory creates the service only when profiles are first
     * requested.
     */
    private val service by lazy { serviceFactory.create(WhoLikedMeService::class.java) }

    override suspend fun getProfiles(
        offset: Int?,
        limit: Int?,
        page: Int?,
        eTag: String?
    ): Result<DiscoverProfilesData> = runSuspendableSafeCall(Dispatchers.IO) {
        service.getWhoLikedMeProfiles(
            offset = offset,
            limit = limit
        ).toDiscoverData(WhoLikedMeService.WHO_LIKED_ME)
    }
}
