/*
 * Declares a contract for a config entry: a string key plus its default value.
 */
package com.minevex.corecontracts.remoteconfig

interface RemoteConfigFags <D, out R> {
    val key: String
    val defaultValue: D
}
