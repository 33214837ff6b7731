/*
 * Exposes the app's default SharedPreferences file through suspend methods, for callers running in
 * coroutines. Reads go straight to one lazily loaded SharedPreferences instance. Each write takes
 * a new editor and applies it at once, so every put, remove or clear is a separate commit.
 */
package com.minevex.core_storage.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.minevex.corecontracts.preferences.Preferences
import javax.inject.Inject

class AndroidPreferences @Inject constructor(private val context: Context) : Preferences {

    /**
     * Loaded on first use, not at construction; the first call in each process can block while the
     * file is read from disk.
     */
    private val sharedPref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A getter, not a stored field: each access yields a new Editor, so pending edits never leak
     * from one call to the next.
     */
    private val editor: SharedPreferences.Editor
        get() = sharedPref.edit()

    /**
     * SharedPreferences documents this map as not to be modified by callers.
     */
    override suspend fun getAll(): Map<String, *> {
        return sharedPref.all
    }

    override suspend fun getString(key: String?, defaultValue: String?): String? {
        return sharedPref.getString(key, defaultValue)
    }

    override suspend fun getStringSet(key: String?, defaultValues: Set<String>?): Set<String>? {
        return sharedPref.getStringSet(key, defaultValues)
    }

    /**
     * Reading a key stored under a different type throws ClassCastException, not the default.
     */
    override suspend fun getInt(key: String?, defaultValue: Int): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    override suspend fun getLong(key: String?, defaultValue: Long): Long {
        return sharedPref.getLong(key, defaultValue)
    }

    override suspend fun getFloat(key: String?, defaultValue: Float): Float {
        return sharedPref.getFloat(key, defaultValue)
    }

    override suspend fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    /**
     * Not suspend, unlike its neighbours, so it can be called from plain code.
     */
    override fun contains(key: String?): Boolean {
        return sharedPref.contains(key)
    }

    /**
     * The platform treats a null value as removing the key.
     */
    override suspend fun putString(key: String?, value: String?) {
        editor.putString(key, value).apply()
    }

    override suspend fun putStringSet(key: String?, values: Set<String>?) {
        editor.putStringSet(key, values).apply()
    }

    override suspend fun putInt(key: String?, value: Int) {
        editor.putInt(key, value).apply()
    }

    override suspend fun putLong(key: String?, value: Long) {
        editor.putLong(key, value).apply()
    }

    override suspend fun putFloat(key: String?, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override suspend fun putBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override suspend fun remove(key: String?) {
        editor.remove(key).apply()
    }

    /**
     * apply() makes the change visible in memory at once and writes to disk in the background.
     */
    override suspend fun clear() {
        editor.clear().apply()
    }


}
