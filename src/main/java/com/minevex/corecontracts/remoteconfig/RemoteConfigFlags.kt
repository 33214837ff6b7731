/*
 * Sealed flag contract pairing a key with a default of type D; implementations must share this
 * package and module.
 */
package com.minevex.corecontracts.remoteconfig

sealed interface RemoteConfigFlags<D, R> {
    val key: String
    val defaultValue: D
}
