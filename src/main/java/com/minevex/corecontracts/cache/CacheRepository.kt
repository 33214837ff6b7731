/*
 * Declares a suspend key-value cache: generic set that accepts null, get that needs the target
 * Class, and clear.
 */
package com.minevex.corecontracts.cache

interface CacheRepository {
    companion object {
        const val AB_TESTS = "AB_TESTS_KEY"
    }

    suspend fun <T> set(key: String, value: T?)
    suspend fun <T> get(key: String, clazz: Class<T>): T?
    suspend fun clear(key: String)
}
