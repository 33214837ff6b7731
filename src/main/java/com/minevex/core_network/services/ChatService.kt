/*
 * Retrofit contract for chat: sending a text message, paging the visible and hidden inbox, and
 * restoring a conversation by id. Every call returns Response, so callers check the status rather
 * than catch HTTP errors.
 */
package com.minevex.core_network.services

import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.com.core_dto.chat.GsonConversation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ConversationsDto

interface ChatService {

    @POST("/v4/messages")
    suspend fun sendTextMessage(@Body gsonTextMessage: GsonChatMessage): Response<GsonChatMessage>

    /**
     * offset travels as a string query value and limit as an integer; both are required, so both
     * are always appended, and the hidden inbox pages the same way.
     */
    @GET("/v4/inbox/conversations")
    suspend fun getUserInbox(
        @Query("offset") offset: String,
        @Query("limit") limit: Int
    ): Response<ConversationsDto>

    @GET("/v4/inbox/conversations/hidden")
    suspend fun getHiddenInbox(
        @Query("offset") offset: String,
        @Query("limit") limit: Int
    ): Response<ConversationsDto>

    @POST("/v4/inbox/conversations/{conversation_id}/restore")
    suspend fun restoreConversation(@Path("conversation_id") conversationId: Long): Response<GsonConversation>
}
