package com.minevex.corecontracts.remoteconfig

/**
 * A flag read as a String; path is the remote config key.
 */
sealed class StringTypeFlag(
    path: String,
    override val defaultValue: String,
) : RemoteConfigFlags<String, String> {
    override val key: String = path
}
