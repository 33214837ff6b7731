/*
 * Contract for signalling that a hidden conversation was answered, delivered as a flow of Unit.
 */
package com.minevex.feature_chat_inbox.hidden_inbox.notifier

import kotlinx.coroutines.flow.Flow

interface AnsweredHiddenChatNotifier {

    val onHiddenConversationAnswered: Flow<Unit>

    suspend fun notifyHiddenConversationWasAnswered()
}
