/*
 * In-app event bus for featured-like actions. Callers suspend in notify, and collectors of
 * notifier receive each value sent while they are subscribed.
 */
package com.minevex.feature_alllikes

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class FeaturedLikeNotifier {

    /**
     * Replay 0 means new collectors miss earlier events, and an emit with no collectors is
     * dropped. The single buffer slot lets emit pass one slow collector.
     */
    private val _notifier = MutableSharedFlow<FeaturedLikeNotifierType>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val notifier: Flow<FeaturedLikeNotifierType> = _notifier.asSharedFlow()

    suspend fun notify(type: FeaturedLikeNotifierType) {
        _notifier.emit(type)
    }
}
