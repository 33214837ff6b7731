/*
 * SharedPreferences store, private to the app, for the SDK's per-device strings. The repositories
 * read and write the device id, session token, user id, anonymous flag and attributes through the
 * string getter and setter, under the keys below.
 */
package com.mirivan.internal

import android.content.Context

/**
 * The app platform id the SDK last worked with.
 */
internal data class SavedAppConfig(val appPlatformId: String)

/**
 * What the SDK keeps about this device between launches.
 */
internal class NamiPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("nami_sdk_prefs", Context.MODE_PRIVATE)

    fun loadAppConfig(): SavedAppConfig? = getString(KEY_APP_PLATFORM_ID)?.let { SavedAppConfig(it) }

    fun saveAppConfig(appPlatformId: String) = putString(KEY_APP_PLATFORM_ID, appPlatformId)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        // A null value removes the key, so getString then answers null.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    fun keys(): Set<String> = prefs.all.keys

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val KEY_APP_PLATFORM_ID = "app_platform_id"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_SESSION_TOKEN = "session_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_ANONYMOUS = "anonymous_mode"
        /**
         * Attributes are stored under this prefix plus their key, which lets keys() pick them all
         * out.
         */
        const val ATTRIBUTE_PREFIX = "attribute."
    }
}
