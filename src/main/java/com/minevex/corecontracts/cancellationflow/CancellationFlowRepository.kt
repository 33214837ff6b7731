/*
 * Defines suspend storage for the cancellation flow's reason text, chosen option id and finished
 * flag, plus one call that clears the stored preferences.
 */
package com.minevex.corecontracts.cancellationflow

interface CancellationFlowRepository {
    suspend fun setCancellationReason(reason: String)

    suspend fun getCancellationReason(): String

    suspend fun setCancellationOptionId(id: String)

    suspend fun getCancellationOptionId(): String

    suspend fun setFinishedFlow(finished: Boolean)

    suspend fun getFinishedFlow(): Boolean

    /**
     * Non-suspending read of the finished flag, callable outside a coroutine.
     */
    fun getFinishedFlowSync(): Boolean

    suspend fun clearPreferences()
}
