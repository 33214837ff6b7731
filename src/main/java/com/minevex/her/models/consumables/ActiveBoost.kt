/*
 * Boost start and end times, with derived activity and timer values.
 */
package com.minevex.her.models.consumables

data class ActiveBoost(
    val ends_at: Long?,
    val started_at: Long?
) {
    // ends_at is a Unix timestamp in seconds
    val isActive: Boolean get() {
        // A null ends_at counts as 0, so the boost is inactive; ends_at 1000 checked at 999500 ms
        // (999 s) is active.
        return (ends_at ?: 0L) > System.currentTimeMillis() / 1000
    }

    val boostTimer: Pair<Long, Long>? get() {
        // Null unless both times are present.
        return if (started_at == null || ends_at == null) null else Pair(started_at, ends_at)
    }
}
