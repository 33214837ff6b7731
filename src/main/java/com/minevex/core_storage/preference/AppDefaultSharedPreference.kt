/*
 * Stores and reads app settings in the app's default SharedPreferences, behind the suspend-based
 * Preferences contract. Every read and write except contains switches to Dispatchers.IO. The
 * preference file is opened lazily, so whichever call comes first pays the load cost. Each write
 * builds its own editor and calls apply(), so writes are never batched: each shows up in memory at
 * once while the disk write finishes in the background.
 */
package com.minevex.core_storage.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.minevex.corecontracts.preferences.Preferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppDefaultSharedPreference @Inject constructor(context: Context) : Preferences {

    /**
     * Retrieve the underlying SharedPreferences
     */
    private val sharedPref: SharedPreferences by lazy {
        // Created on first access by whichever method runs first; every later call shares this one
        // instance.
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Return a new editor for the underlying SharedPreferences on each access.
     */
    private val editor: SharedPreferences.Editor
        get() = sharedPref.edit()

    /**
     * Returns only the keys actually stored, with their stored values; defaults passed to the
     * getters play no part here.
     */
    override suspend fun getAll(): Map<String, *> = withContext(Dispatchers.IO) { sharedPref.all }

    override suspend fun getString(key: String?, defValue: String?): String? = withContext(Dispatchers.IO) {
        sharedPref.getString(key, defValue)
    }

    override suspend fun getStringSet(key: String?, defValue: Set<String>?): Set<String>? = withContext(Dispatchers.IO) {
        run {
            sharedPref.getStringSet(key, defValue)
        }
    }

    override suspend fun getInt(key: String?, defValue: Int): Int = withContext(Dispatchers.IO) {
        sharedPref.getInt(key, defValue)
    }

    override suspend fun getLong(key: String?, defValue: Long): Long = withContext(Dispatchers.IO) {
        sharedPref.getLong(key, defValue)
    }

    override suspend fun getFloat(key: String?, defValue: Float): Float = withContext(Dispatchers.IO) {
        sharedPref.getFloat(key, defValue)
    }

    override suspend fun getBoolean(key: String?, defValue: Boolean): Boolean = withContext(Dispatchers.IO) {
        sharedPref.getBoolean(key, defValue)
    }

    /**
     * This is not a suspend function, so it runs on the caller's thread rather than on
     * Dispatchers.IO, and it may be the call that opens the file.
     */
    override fun contains(key: String?): Boolean {
        return sharedPref.contains(key)
    }

    override suspend fun putString(key: String?, value: String?) {
        withContext(Dispatchers.IO) {
            // A null value removes the key, so a later getString returns its defValue.
            editor.putString(key, value).apply()
        }
    }

    override suspend fun putStringSet(key: String?, values: Set<String>?) {
        withContext(Dispatchers.IO) {
            editor.putStringSet(key, values).apply()
        }
    }

    override suspend fun putInt(key: String?, value: Int) {
        withContext(Dispatchers.IO) {
            editor.putInt(key, value).apply()
        }
    }

    override suspend fun putLong(key: String?, value: Long) {
        withContext(Dispatchers.IO) {
            editor.putLong(key, value).apply()
        }
    }

    override suspend fun putFloat(key: String?, value: Float) {
        withContext(Dispatchers.IO) {
            editor.putFloat(key, value).apply()
        }
    }

    override suspend fun putBoolean(key: String?, value: Boolean) {
        withContext(Dispatchers.IO) {
            editor.putBoolean(key, value).apply()
        }
    }

    override suspend fun remove(key: String?) {
        withContext(Dispatchers.IO) {
            editor.remove(key).apply()
        }
    }

    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            // Removes every key; because of apply(), reads see the empty store at once, before the
            // disk write ends.
            editor.clear().apply()
        }
    }
}
