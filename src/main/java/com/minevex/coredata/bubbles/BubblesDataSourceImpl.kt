/*
 * Fetches bubbles data through a Retrofit BubblesService built by ApiServiceFactory. The service
 * is created on the first getBubbles call and reused after that. Errors from the request are not
 * caught and reach the caller.
 */
package com.minevex.coredata.bubbles

import com.minevex.coredata.service.ApiServiceFactory
import com.minevex.her.models.bubbles.GsonBubblesData
import javax.inject.Inject

class BubblesDataSourceImpl @Inject constructor(
    private val serviceFactory: ApiServiceFactory,
) : BubblesDataSource {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still create only one
     * service.
     */
    private val service: BubblesService by lazy {
        serviceFactory.create(BubblesService::class.java)
    }

    @Throws
    override suspend fun getBubbles(): GsonBubblesData {
        return service.getBubbles()
    }
}
