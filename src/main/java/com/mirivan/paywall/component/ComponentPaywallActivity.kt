package com.mirivan.paywall.component

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class ComponentPaywallActivity : ComponentActivityHost() {

    // Shared media cache objects for video playback
    object MediaCacheHolder {
        /**
         * Reading any of these before assignment throws UninitializedPropertyAccessException; as
         * object members they are shared across activity instances.
         */
        lateinit var simpleCache: SimpleCache
        lateinit var evictor: LeastRecentlyUsedCacheEvictor
        lateinit var databaseProvider: StandaloneDatabaseProvider
    }
}
