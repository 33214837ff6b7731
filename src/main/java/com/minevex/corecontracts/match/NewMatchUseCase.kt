/*
 * notifyNewMatch suspends on a match id, and onNewMatch exposes ids as a Flow.
 */
package com.minevex.corecontracts.match

import kotlinx.coroutines.flow.Flow

interface NewMatchUseCase {
    suspend fun notifyNewMatch(id: Long)
    val onNewMatch: Flow<Long>
}
