/*
 * Declares chat calls returning NetworkResult with DomainError: visible and hidden inboxes paged
 * by a String offset and limit, who-liked-me ids, sending a first message, and restoring a
 * conversation by its Long id; markAdDismissed alone is non-suspending.
 */
package com.minevex.corecontracts.chat

import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.chat.MatchMessage

interface ChatRepository {

    suspend fun getUserInbox(offset: String, limit: Int): NetworkResult<Pair<List<Conversation>, String>, DomainError>

    suspend fun getHiddenInbox(offset: String, limit: Int): NetworkResult<Pair<List<Conversation>, String>, DomainError>

    suspend fun getWhoLikedMe(): NetworkResult<List<String>, DomainError>

    suspend fun sendFirstMessage(message: MatchMessage): NetworkResult<Unit, DomainError>

    suspend fun restoreConversation(conversationId: Long): NetworkResult<Conversation, DomainError>

    fun markAdDismissed(id: String)
}
