/*
 * Declares a Flow of Long triples with a matching non-suspending notify call.
 */
package com.minevex.corecontracts.chatinbox

import kotlinx.coroutines.flow.Flow

interface ConversationRestoredUseCase {
    val onConversationRestored: Flow<Triple<Long, Long, Long>>

    fun notifyConversationRestored(triple: Triple<Long, Long, Long>)
}
