/*
 * Declares the chat network contract: paging through the visible and hidden inboxes, sending a
 * text message, and restoring a conversation by id. Each call reports its outcome as a
 * NetworkResult, with a NetworkError on failure.
 */
package com.minevex.core_network.datasources.chat

import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.com.core_dto.chat.GsonConversation
import com.minevex.core_network.safecall.NetworkError
import com.minevex.corecontracts.error.NetworkResult

import unnamed.ConversationsDto

interface ChatDataSource {
    /**
     * Pages with a String offset and an Int limit.
     */
    suspend fun getUserInbox(
        offset: String,
        limit: Int,
    ): NetworkResult<ConversationsDto, NetworkError>

    /**
     * Uses the same paging parameters as getUserInbox.
     */
    suspend fun getHiddenInbox(
        offset: String,
        limit: Int,
    ): NetworkResult<ConversationsDto, NetworkError>

    suspend fun sendTextMessage(gsonTextMessage: GsonChatMessage): NetworkResult<GsonChatMessage, NetworkError>

    suspend fun restoreConversation(conversationId: Long): NetworkResult<GsonConversation, NetworkError>
}
