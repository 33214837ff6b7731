/*
 * Stores the current millisecond under each key plus a fixed suffix in SyncPreferences. A key
 * counts as expired once that time plus the given lifetime is earlier than now.
 */
package com.minevex.coredata.cache

import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.preferences.SyncPreferences
import java.util.Date
import javax.inject.Inject

class HerFeatureExpirationTimer @Inject constructor(
    private val preferences: SyncPreferences
) : FeatureExpirationTimer {

    override fun updateAccessedKeyTime(key: String) =
        preferences.putLong(key + KEY_POSTFIX_SAVED_TIME, Date().time)

    /**
     * A missing save time reads as 0. Because the test is strict, a deadline equal to the current
     * millisecond is not yet expired.
     */
    override fun isKeyExpired(key: String, timeToLiveMillis: Long): Boolean {
        val lastTimeSaved = preferences.getLong(key + KEY_POSTFIX_SAVED_TIME, 0L)
        val expirationDate = Date(lastTimeSaved + timeToLiveMillis)
        return expirationDate.isInThePast()
    }

    private fun Date.isInThePast(): Boolean =
        time < Date().time

    companion object {
        private const val KEY_POSTFIX_SAVED_TIME = "_save_time"
    }
}
