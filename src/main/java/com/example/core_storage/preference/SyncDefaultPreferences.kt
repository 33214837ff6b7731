/*
 * Implements SyncPreferences as plain blocking calls over the app's default SharedPreferences,
 * mirroring AndroidPreferences but without suspend. Reads go straight to the lazily opened file,
 * and each write gets its own editor and is applied alone. Data is shared with AndroidPreferences
 * because both open the same default file.
 */
package com.example.core_storage.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.minevex.corecontracts.preferences.SyncPreferences
import javax.inject.Inject

/**
 *
 *    Android (androidx) SharedPreferences
 *
 *  This provides a default implementation for the SyncPreferences interface, backed by the
 *  application's default SharedPreferences.
 *
 */
internal class SyncDefaultPreferences @Inject constructor(context: Context) : SyncPreferences {

    /**
     * The context is captured only by this initializer, so the file is not opened until a method
     * first needs it.
     */
    private val sharedPref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val editor: SharedPreferences.Editor
        get() {
            return sharedPref.edit()
        }

    override fun getAll() = sharedPref.all
    /**
     * Here key is non-null, unlike the other getters. A value stored under the same key with a
     * different type makes the typed getters throw.
     */
    override fun getString(key: String, defValue: String?) = sharedPref.getString(key, defValue)
    override fun getStringSet(key: String?, defValues: Set<String>?) =
        sharedPref.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int) = sharedPref.getInt(key, defValue)
    override fun getLong(key: String?, defValue: Long) = sharedPref.getLong(key, defValue)
    override fun getFloat(key: String?, defValue: Float) = sharedPref.getFloat(key, defValue)
    override fun getBoolean(key: String?, defValue: Boolean) =
        sharedPref.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = sharedPref.contains(key)

    override fun putString(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    override fun putStringSet(key: String?, values: Set<String>?) {
        editor.putStringSet(key, values).apply()
    }

    override fun putInt(key: String?, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun putLong(key: String?, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun putFloat(key: String?, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun putBoolean(key: String?, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun remove(key: String?) {
        editor.remove(key).apply()
    }

    override fun clear() {
        // Wipes every key in the shared default file, not just the ones this class wrote.
        editor.clear().apply()
    }
}
