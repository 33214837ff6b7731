/*
 * Exposes build and install details; only the base URL and environment flag are suspend calls.
 */
package com.minevex.corecontracts.appconfig

interface AppConfigRepository {

    suspend fun getBaseUrl(): String
    suspend fun isTestingEnvironment(): Boolean
    fun getVersionCode(): String
    fun getVersionName(): String
    fun getFirstInstallTimestamp(): Long
    fun getLastUpdateTimestamp(): Long
}
