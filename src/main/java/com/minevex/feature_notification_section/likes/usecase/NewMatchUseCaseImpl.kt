/*
 * Relays match ids from notifyNewMatch callers to collectors of onNewMatch through one shared
 * channel.
 */
package com.minevex.feature_notification_section.likes.usecase

import com.minevex.corecontracts.match.NewMatchUseCase
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class NewMatchUseCaseImpl: NewMatchUseCase {

    private val _onNewMatch = Channel<Long>()
    override val onNewMatch: Flow<Long> = _onNewMatch.receiveAsFlow()

    override suspend fun notifyNewMatch(id: Long) {
        // Suspends until a collector takes the id, since the default channel has no buffer.
        _onNewMatch.send(id)
    }
}
