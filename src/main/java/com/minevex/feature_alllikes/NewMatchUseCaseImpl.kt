/*
 * Holds the new-match use case. notifyNewMatch emits a match id, and collectors of onNewMatch get
 * it only if they are subscribed at that moment.
 */
package com.minevex.feature_alllikes

import com.minevex.corecontracts.match.NewMatchUseCase
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class NewMatchUseCaseImpl : NewMatchUseCase {

    /**
     * The positional arguments are replay 0 and one extra buffer slot, the same as the like
     * notifier.
     */
    private val _onNewMatch = MutableSharedFlow<Long>(0, 1)

    override val onNewMatch: Flow<Long> = _onNewMatch.asSharedFlow()

    override suspend fun notifyNewMatch(id: Long) {
        _onNewMatch.emit(id)
    }
}
