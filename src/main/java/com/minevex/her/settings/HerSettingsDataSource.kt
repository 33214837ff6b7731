/*
 * Reports whether test mode is on by reading a boolean, keyed by a string resource, from the
 * default SharedPreferences. The companion holds one process-wide instance, which initialize must
 * set before getInstance is called.
 */
package com.minevex.her.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.minevex.coreui.settings.SettingsDataSource
import com.minevex.her.R

class HerSettingsDataSource(private val context: Context) : SettingsDataSource {

    /**
     * Lazy, so preferences are first opened on the first query rather than at construction.
     */
    private val defaultSharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun isUserInTestMode() = defaultSharedPreferences.getBoolean(context.getString(R.string.settings_testing), false)

    companion object {

        private var repository: SettingsDataSource? = null

        // A second call replaces the instance held before.
        fun initialize(context: Context) {
            repository = HerSettingsDataSource(context)
        }

        // Throws while initialize has not yet run.
        @Throws(Exception::class)
        fun getInstance(): SettingsDataSource =
            repository
                ?: throw Exception("${this::class.java} need to be initialized by AppInitializer")
    }
}
