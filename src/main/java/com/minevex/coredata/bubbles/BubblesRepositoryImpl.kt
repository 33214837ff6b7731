/*
 * Fetches bubbles from the data source on the IO dispatcher and turns them into the model through
 * BubbleDataMapper.
 */
package com.minevex.coredata.bubbles

import com.minevex.core_network.datasources.bubbles.BubblesDataSource
import com.minevex.corecontracts.bubbles.BubblesRepository
import com.minevex.her.models.bubbles.Bubbles
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import runners.runSuspendableSafeCall

class BubblesRepositoryImpl @Inject constructor(
    private val bubblesDataSource: BubblesDataSource,
    private val mapper: BubbleDataMapper
) : BubblesRepository {
    override suspend fun getBubbles(): Result<Bubbles> {
        // The fetch and the mapping both run inside one runSuspendableSafeCall block, whose Result
        // is returned as is.
        return runSuspendableSafeCall(Dispatchers.IO) {
            mapper.mapFromGsonToBubblesData(bubblesDataSource.getBubbles())
        }
    }
}
