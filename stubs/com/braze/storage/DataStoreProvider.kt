// A stand-in for com.braze.storage.DataStoreProvider (Braze SDK), not served by the registry in the shape the project extends.
package com.braze.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base of the providers that hand out one preferences [DataStore] per key, kept in [dataStoreCache].
 */
abstract class DataStoreProvider {
    /** The scope every store of a provider runs its disk work in. */
    protected val dataStoreScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    abstract val dataStoreCache: ConcurrentHashMap<String, DataStore<Preferences>>

    abstract fun getDataStore(): DataStore<Preferences>
}
