/*
 * Blocking counterpart of Preferences with the same typed getters, setters, contains, remove,
 * getAll and clear, callable without a coroutine.
 */
package com.minevex.corecontracts.preferences

interface SyncPreferences {

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean

    fun getInt(key: String?, defaultValue: Int): Int

    fun getLong(key: String?, defaultValue: Long): Long

    fun getFloat(key: String?, defaultValue: Float): Float

    /**
     * Unlike the other methods, getString and putString take a non-null key, so a nullable key
     * must be checked first.
     */
    fun getString(key: String, defaultValue: String? = null): String?

    fun getStringSet(key: String?, defaultValue: Set<String>?): Set<String>?

    fun getAll(): Map<String, *>

    fun putBoolean(key: String?, value: Boolean)

    fun putInt(key: String?, value: Int)

    fun putLong(key: String?, value: Long)

    fun putFloat(key: String?, value: Float)

    fun putString(key: String, value: String?)

    fun putStringSet(key: String?, value: Set<String>?)

    fun contains(key: String?): Boolean

    fun remove(key: String?)

    fun clear()

}
