package com.braze.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.ConcurrentHashMap
import kotlin.io.resolve

/**
 * Provides a [DataStore] for trigger assets.
 *
 * Each API key has its own [DataStore] instance that persists to disk independently.
 *
 * @param context A context; its application context is kept.
 * @param apiKey The Braze API key identifying the app.
 */
class TriggerAssetDataStoreProvider(
    context: Context,
    val apiKey: String
) : DataStoreProvider() {

    val context: Context = context.applicationContext

    override val dataStoreCache: ConcurrentHashMap<String, DataStore<Preferences>> get() = triggerAssetDataStores

    override fun getDataStore(): DataStore<Preferences> {
        // The first call for an API key builds the store; later calls with that key, from any
        // provider, return the same instance.
        return triggerAssetDataStores.getOrPut(apiKey) {
            // Migrates entries from the SharedPreferences named by the old prefix plus the API
            // key. For example, key "abc" is stored in
            // "datastore/com.braze.triggers.assets.abc.preferences_pb".
            PreferenceDataStoreFactory.create(
                migrations = listOf(
                    SharedPreferencesMigration(context, "$LOCAL_ASSETS_SHARED_PREFS$apiKey")
                ),
                scope = dataStoreScope,
                produceFile = {
                    context.filesDir.resolve("datastore/$TRIGGER_ASSET_DATA_STORE_STORAGE.$apiKey.preferences_pb")
                }
            )
        }
    }

    companion object {
        // Per API key; the API key is appended to this name
        const val TRIGGER_ASSET_DATA_STORE_STORAGE = "com.braze.triggers.assets"

        private const val LOCAL_ASSETS_SHARED_PREFS = "com.appboy.storage.triggers.local_assets."

        /**
         * Shared by every provider in the process, because DataStore allows only one active
         * instance per file. Keyed by API key.
         */
        private val triggerAssetDataStores = ConcurrentHashMap<String, DataStore<Preferences>>()
    }
}
