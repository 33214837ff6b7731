/*
 * Serves the viewed-me list as a DiscoverDataSource, running the request on Dispatchers.IO inside
 * runSuspendableSafeCall so the outcome comes back as a Result.
 */
package com.minevex.coredata.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.coredata.service.ApiServiceFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import runners.runSuspendableSafeCall

internal class WhoViewedMeDataSource @Inject constructor(
    private val serviceFactory: ApiServiceFactory
) : DiscoverDataSource {

    private val service by lazy { serviceFactory.create(WhoViewedMeService::class.java) }

    override suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?
    ): Result<DiscoverProfilesData> = runSuspendableSafeCall(Dispatchers.IO) {
        // The endpoint takes no query parameters, so every call sends the same request.
        service.getWhoViewedMeProfiles()
            .toDiscoverData(WhoViewedMeService.WHO_VIEWED_ME)
    }
}
