/*
 * Relays conversation-restored events. notifyConversationRestored returns immediately and emits
 * the given triple from a coroutine on the main dispatcher in the application scope. Collectors of
 * onConversationRestored receive it.
 */
package com.minevex.feature_chat_inbox.inbox.usecase

import com.minevex.core_commons.ApplicationScope
import com.minevex.core_commons.MainDispatcher
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class ConversationRestoredUseCaseImpl @Inject constructor(
    @ApplicationScope
    private val scope: CoroutineScope,
    @MainDispatcher
    private val main: CoroutineDispatcher
) : ConversationRestoredUseCase {

    /**
     * The flow has no replay and no buffer, so a triple emitted while nothing collects is dropped.
     * Collectors that start later never see earlier triples.
     */
    private val _onConversationRestored = MutableSharedFlow<Triple<Long, Long, Long>>()
    override val onConversationRestored: Flow<Triple<Long, Long, Long>> = _onConversationRestored

    override fun notifyConversationRestored(triple: Triple<Long, Long, Long>) {
        scope.launch(main) {
            _onConversationRestored.emit(triple)
        }
    }
}
