/*
 * Declares a per-key expiry check against a millisecond lifetime and an access-time update.
 */
package com.minevex.corecontracts.clock

interface FeatureExpirationTimer {
    fun isKeyExpired(
        key: String,
        timeToLiveMillis: Long
    ): Boolean

    fun updateAccessedKeyTime(key: String)
}
