/*
 * Abstraction for fetching GsonBubblesData, so callers depend on it rather than on the network
 * service.
 */
package com.minevex.coredata.bubbles

import com.minevex.her.models.bubbles.GsonBubblesData

interface BubblesDataSource {
    suspend fun getBubbles(): GsonBubblesData
}
