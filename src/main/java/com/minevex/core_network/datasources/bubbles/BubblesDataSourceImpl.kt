/*
 * Implements the bubbles contract by getting a BubblesService from the injected factory and
 * returning its result unchanged, with no exceptions caught here.
 */
package com.minevex.core_network.datasources.bubbles

import com.minevex.core_network.core.ServiceFactory
import com.minevex.core_network.services.BubblesService
import com.minevex.her.models.bubbles.GsonBubblesData

import javax.inject.Inject

class BubblesDataSourceImpl @Inject constructor(
    private val serviceFactory: ServiceFactory,
) : BubblesDataSource {
    /**
     * A service is requested from the factory on every call.
     */
    private suspend fun getService() = serviceFactory.create(BubblesService::class.java)
    override suspend fun getBubbles(): GsonBubblesData {
        return getService().getBubbles()
    }
}
