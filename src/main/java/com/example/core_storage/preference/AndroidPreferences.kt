/*
 * Implements Preferences with suspend reads and writes over the app's default SharedPreferences
 * file, which is opened lazily on first use. Each read goes straight to that file. Each write
 * takes a fresh editor, makes one change and applies it. SyncDefaultPreferences opens the same
 * default file, so keys written through either class are seen by the other.
 */
package com.example.core_storage.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.minevex.corecontracts.preferences.Preferences
import javax.inject.Inject

/**
 *
 *    Android (androidx) SharedPreferences
 *
 *  This provides a default implementation for the Preferences interface, backed by the
 *  application's default SharedPreferences.
 *
 */
internal class AndroidPreferences @Inject constructor(private val context: Context) : Preferences {

    /**
     * Opened on first use, not at construction. The first read can block until the file's contents
     * have been loaded from disk.
     */
    private val sharedPref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A getter, so every access returns a new Editor. Each write below is therefore applied on its
     * own rather than batched with others.
     */
    private val editor: SharedPreferences.Editor
        get() {
            return sharedPref.edit()
        }

    override suspend fun getAll() = sharedPref.all
    override suspend fun getString(key: String?, defValue: String?) = sharedPref.getString(key, defValue)
    override suspend fun getStringSet(key: String?, defValues: Set<String>?) =
        sharedPref.getStringSet(key, defValues)

    override suspend fun getInt(key: String?, defValue: Int) = sharedPref.getInt(key, defValue)
    override suspend fun getLong(key: String?, defValue: Long) = sharedPref.getLong(key, defValue)
    override suspend fun getFloat(key: String?, defValue: Float) = sharedPref.getFloat(key, defValue)
    override suspend fun getBoolean(key: String?, defValue: Boolean) =
        sharedPref.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = sharedPref.contains(key)

    override suspend fun putString(key: String?, value: String?) {
        // apply() updates the in-memory values at once, so a following get sees the change, while
        // the disk write happens in the background.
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

    override suspend fun clear() {
        // Removes every key in the default file, including ones written through
        // SyncDefaultPreferences.
        editor.clear().apply()
    }
}
