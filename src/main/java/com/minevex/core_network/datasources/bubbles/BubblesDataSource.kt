/*
 * Contract for fetching the bubbles payload in one suspending call.
 */
package com.minevex.core_network.datasources.bubbles

import com.minevex.her.models.bubbles.GsonBubblesData

interface BubblesDataSource {
    suspend fun getBubbles(): GsonBubblesData
}
