/*
 * Blocking counterpart of AndroidPreferences that reads and writes the same default
 * SharedPreferences file, so values written through either class are visible through the other.
 * Reads go through one lazy SharedPreferences instance, and each write opens and applies its own
 * editor.
 */
package com.minevex.core_storage.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.minevex.corecontracts.preferences.SyncPreferences
import javax.inject.Inject

class SyncDefaultPreferences @Inject constructor(context: Context): SyncPreferences{

    /**
     * Loaded on first access; that call may block the calling thread while the file is read.
     */
    private val sharedPref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Each access creates a new Editor, so every write below commits on its own.
     */
    private val editor: SharedPreferences.Editor
        get() = sharedPref.edit()

    override fun getAll(): Map<String, *> {
        return sharedPref.all
    }

    /**
     * This key is non-null here, while every other key in the class accepts null.
     */
    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPref.getString(key, defaultValue)
    }

    /**
     * The platform documents the returned set as one that callers must not modify.
     */
    override fun getStringSet(key: String?, defaultValues: Set<String>?): Set<String>? {
        return sharedPref.getStringSet(key, defaultValues)
    }

    /**
     * A key holding a value of another type makes this throw ClassCastException.
     */
    override fun getInt(key: String?, defaultValue: Int): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    override fun getLong(key: String?, defaultValue: Long): Long {
        return sharedPref.getLong(key, defaultValue)
    }

    override fun getFloat(key: String?, defaultValue: Float): Float {
        return sharedPref.getFloat(key, defaultValue)
    }

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    override fun contains(key: String?): Boolean {
        return sharedPref.contains(key)
    }

    /**
     * Passing a null value removes the key.
     */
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

    /**
     * Clears every key in the shared default file, including ones written through
     * AndroidPreferences.
     */
    override fun clear() {
        editor.clear().apply()
    }


}
