package com.minevex.corecontracts.remoteconfig

/**
 * A flag read as a Boolean; path is the remote config key.
 */
sealed class BooleanTypeFlag(
    path: String,
    override val defaultValue: Boolean,
) : RemoteConfigFlags<Boolean, Boolean> {
    override val key: String = path
}
