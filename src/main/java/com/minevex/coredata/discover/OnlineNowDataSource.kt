/*
 * Serves discover profiles from the online-now endpoint through a lazily created OnlineNowService;
 * each call is wrapped in runSuspendableSafeCall with Dispatchers.IO and mapped by toDiscoverData
 * using the ONLINE_NOW header key.
 */
package com.minevex.coredata.discover

import com.minevex.corecontracts.discover.data.DiscoverProfilesData
import com.minevex.coredata.service.ApiServiceFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import runners.runSuspendableSafeCall

class OnlineNowDataSource @Inject constructor(
    private val serviceFactory: ApiServiceFactory
): DiscoverDataSource {

    /**
     * Built by ApiServiceFactory only when getProfiles first runs; Kotlin's default lazy
     * synchronizes that creation.
     */
    private val service: OnlineNowService by lazy {
        serviceFactory.create(OnlineNowService::class.java)
    }

    override suspend fun getProfiles(
        maxDistance: Int?,
        minAge: Int?,
        page: Int?,
        eTag: String?
    ): Result<DiscoverProfilesData> {
        return runSuspendableSafeCall(Dispatchers.IO) {
            val response = service.getOnlineNowProfiles(maxDistance, minAge, page, eTag)
            // The returned responseETag comes from the x-online-etag response header.
            response.toDiscoverData(OnlineNowService.ONLINE_NOW)
        }
    }
}
