/*
 * Stores the cancellation flow's chosen option id, reason text and finished flag in the injected
 * Preferences, running every read and write on the IO dispatcher. Each setter, getter and
 * clearPreferences reaches the same entries through the companion's key constants. Missing strings
 * read back as empty and a missing flag as false, so an unset value looks the same as a stored
 * empty or false one.
 */
package com.minevex.cancellationflow.main.repository

import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository
import com.minevex.corecontracts.preferences.Preferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CancellationFlowRepositoryImpl @Inject constructor(
    private val preferences: Preferences,
) : CancellationFlowRepository {

    override suspend fun setCancellationOptionId(id: String) = withContext(Dispatchers.IO) {
        preferences.putString(KEY_CANCELLATION_ID, id)
    }

    override suspend fun setCancellationReason(reason: String) = withContext(Dispatchers.IO) {
        preferences.putString(KEY_CANCELLATION_REASON, reason)
    }

    override suspend fun getCancellationOptionId(): String {
        return withContext(Dispatchers.IO) {
            // A missing id yields an empty string, never null, to fit the non-null return type.
            preferences.getString(KEY_CANCELLATION_ID) ?: ""
        }
    }

    override suspend fun getCancellationReason(): String {
        return withContext(Dispatchers.IO) {
            preferences.getString(KEY_CANCELLATION_REASON) ?: ""
        }
    }

    override suspend fun getFinishedFlow(): Boolean {
        return withContext(Dispatchers.IO) {
            // A flag that was never written, or was removed by clearPreferences, reads as false.
            preferences.getBoolean(KEY_HAS_FINISHED_CANCELLATION_FLOW, false)
        }
    }

    /**
     * Lets non-suspending callers read the flag by blocking the calling thread until the
     * IO-dispatched read returns.
     */
    override fun getFinishedFlowSync() = runBlocking {
        getFinishedFlow()
    }

    override suspend fun setFinishedFlow(finished: Boolean) {
        withContext(Dispatchers.IO) {
            preferences.putBoolean(KEY_HAS_FINISHED_CANCELLATION_FLOW, finished)
        }
    }

    /**
     * Removes the flow's own keys only: the file is the app's default one, which also holds the
     * session.
     */
    override suspend fun clearPreferences() {
        withContext(Dispatchers.IO) {
            listOf(KEY_CANCELLATION_ID, KEY_CANCELLATION_REASON, KEY_HAS_FINISHED_CANCELLATION_FLOW).forEach { preferences.remove(it) }
        }
    }

    companion object {
        const val CANCELLATION_SHARED_PREF = "CANCELLATION_SHARED_PREF"
        const val KEY_CANCELLATION_ID = "KEY_CANCELLATION_ID"
        const val KEY_CANCELLATION_REASON = "KEY_CANCELLATION_REASON"
        const val KEY_HAS_FINISHED_CANCELLATION_FLOW = "KEY_HAS_FINISHED_CANCELLATION_FLOW"
    }
}
