package com.minevex.corecontracts.remoteconfig

/**
 * A flag read as a Long; path is the remote config key.
 */
sealed class LongTypeFlag(
    path: String,
    override val defaultValue: Long,
) : RemoteConfigFlags<Long, Long> {
    override val key: String = path
}
