/*
 * Resolves a flag to its typed value R, which must be non-null.
 */
package com.minevex.corecontracts.remoteconfig

interface RemoteConfigRepository {
    fun <D, R : Any> getFlagValue(flag: RemoteConfigFlags<D, R>): R
}
