package com.minevex.feature_notification_section.likes.usecase

import com.minevex.corecontracts.match.NewMatchUseCase
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class NewMatchUseCaseImpl: NewMatchUseCase {

    /**
     * Unbuffered: send suspends until a collector receives, and each event reaches only one
     * collector.
     */
    private val _onNewMatch = Channel<Unit>()
    override val onNewMatch: Flow<Unit> = _onNewMatch.receiveAsFlow()

    override suspend fun notifyNewMatch() {
        _onNewMatch.send(Unit)
    }
}
