/*
 * Expiration states, parsed from strings by name.
 */
package com.minevex.her.models.chat

enum class ExpirationType {
    NOT_EXPIRED,
    EXPIRED,
    RESTORED_BY_VIEWER,
    RESTORED_BY_OTHER_USER,
    AD,
    ;

    companion object {
        /**
         * Matches names ignoring case, so "expired" gives EXPIRED; null or unrecognised input
         * yields NOT_EXPIRED.
         */
        fun fromStringOrNotExpired(string: String?) =
            values().firstOrNull { it.name.equals(string, ignoreCase = true) } ?: NOT_EXPIRED
    }
}
