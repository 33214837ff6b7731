/*
 * Declares the chat REST calls for Retrofit. Each method maps to one HTTP endpoint and returns an
 * RxJava 1 Observable of the parsed reply. Text and image messages both post to /v4/messages: text
 * as a JSON body, images as multipart form data.
 */
package com.minevex.her.chat

import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.com.core_dto.chat.GsonConversationResponse
import com.minevex.her.models.notifications.UnreadNotificationCounts
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface RetrofitChatService {

    @POST("/v4/messages")
    fun sendTextMessage(@Body gsonTextMessage: GsonChatMessage): Observable<GsonChatMessage>

    @POST("/v4/send_gif_message")
    fun sendGifMessage(@Body gsonGifMessage: GsonGifMessage): Observable<GsonChatMessage>

    @Multipart
    @POST("/v4/messages")
    fun sendImageMessage(@Part image: MultipartBody.Part,
                         @Part("user_id") conversationID: RequestBody): Observable<GsonChatMessage>

    /**
     * Passing null for before or since leaves that query parameter out of the URL, so the default
     * arguments request the conversation with neither bound.
     */
    @GET("/v4/messages/{user_id}/conversation")
    fun getConversation(@Path("user_id") userId: Long,
                        @Query("before") beforeId: Long? = null,
                        @Query("since") sinceId: Long? = null): Observable<GsonConversationResponse>

    @GET("/v4/notifications/unread")
    fun getNotificationsUnread(): Observable<UnreadNotificationCounts>

    @POST("/v4/inbox/conversations/{conversation_id}/restore")
    fun restoreConversation(@Path("conversation_id") conversationId: Long
    ): Observable<GsonConversationResponse>
}
