/*
 * Backs the signal with one singleton channel that feeds the exposed flow.
 */
package com.minevex.feature_chat_inbox.hidden_inbox.notifier

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
class AnsweredHiddenChatNotifierImpl @Inject constructor() : AnsweredHiddenChatNotifier {

    /**
     * A channel with default capacity is a rendezvous, so send suspends until some collector takes
     * the value; with several collectors, each value reaches just one of them.
     */
    private val _onHiddenConversationAnswered = Channel<Unit>()
    override val onHiddenConversationAnswered: Flow<Unit> = _onHiddenConversationAnswered.receiveAsFlow()

    override suspend fun notifyHiddenConversationWasAnswered() {
        _onHiddenConversationAnswered.send(Unit)
    }
}
