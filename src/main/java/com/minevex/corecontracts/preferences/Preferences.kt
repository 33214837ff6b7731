/*
 * Suspending key-value store contract with typed getters that take a fallback default, typed
 * setters, and contains, remove, getAll and clear.
 */
package com.minevex.corecontracts.preferences

interface Preferences {

    /**
     * Keys are a nullable String in every method here.
     */
    suspend fun getBoolean(key: String?, defaultValue: Boolean): Boolean

    suspend fun getInt(key: String?, defaultValue: Int): Int

    suspend fun getLong(key: String?, defaultValue: Long): Long

    suspend fun getFloat(key: String?, defaultValue: Float): Float

    /**
     * Only getString gives defaultValue a default, which is null.
     */
    suspend fun getString(key: String?, defaultValue: String? = null): String?

    suspend fun getStringSet(key: String?, defaultValue: Set<String>?): Set<String>?

    suspend fun getAll(): Map<String, *>

    suspend fun putBoolean(key: String?, value: Boolean)

    suspend fun putInt(key: String?, value: Int)

    suspend fun putLong(key: String?, value: Long)

    suspend fun putFloat(key: String?, value: Float)

    suspend fun putString(key: String?, value: String?)

    suspend fun putStringSet(key: String?, value: Set<String>?)

    /**
     * contains is the one non-suspending member, so it can be called outside a coroutine.
     */
    fun contains(key: String?): Boolean

    suspend fun remove(key: String?)

    suspend fun clear()

}
