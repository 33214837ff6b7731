/*
 * Turns a REST client and a WebSocket client into chat operations that return ChatConversation and
 * ChatMessage streams. History, restore and fallbacks go through retrofitChatService, while live
 * traffic and first send attempts go through webSocketsChatService. A send tries the socket first.
 * Where a REST fallback exists, it runs only when the socket's boolean is false.
 */
package com.minevex.her.chat

import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.com.core_dto.chat.GsonConversationResponse
import com.minevex.her.OkHttpMediaTypes
import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.profiles.NewProfile
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.Observable

class ChatDomainService(private val retrofitChatService: RetrofitChatService,
                        private val webSocketsChatService: WebSocketsChatService) {

    /**
     * The response is mapped with only the local profile. The overload below also gives the mapper
     * the remote profile. olderThan and newerThan default to null and pass through unchanged.
     */
    fun conversationWith(localUser: NewProfile, remoteUserId: Long, olderThan: Long? = null, newerThan: Long? = null): Observable<ChatConversation> {
        return retrofitChatService
                .getConversation(remoteUserId, olderThan, newerThan)
                .map { it.toChatConversation(localUser) }
    }

    fun conversationWith(localUser: NewProfile, remoteUser: NewProfile, olderThan: Long? = null, newerThan: Long? = null): Observable<ChatConversation> {
        return retrofitChatService
                .getConversation(remoteUser.id, olderThan, newerThan)
                .map { it.toChatConversation(localUser, remoteUser) }
    }

    /**
     * share() lets subscribers of one returned stream use a single socket subscription. Each call
     * builds a new stream, so messages and otherIsTyping do not share with each other.
     */
    private fun rawMessages(localUser: NewProfile, remoteUser: NewProfile): Observable<ChatMessage> {
        return webSocketsChatService.messages(remoteUser.id)
                .share()
                .map { it.toChatMessage(localUser, remoteUser) }
    }

    fun messages(localUser: NewProfile, remoteUser: NewProfile): Observable<ChatMessage> =
            rawMessages(localUser, remoteUser)
        .filter { !it.typing }

    /**
     * Drops typing notices sent by the local user, so only the other side's typing is reported.
     */
    fun otherIsTyping(localUser: NewProfile, remoteUser: NewProfile): Observable<ChatMessage> =
            rawMessages(localUser, remoteUser)
                    .filter { it.typing && it.senderId != localUser.id }

    /**
     * Fire-and-forget: the empty handlers swallow both the result and any error.
     */
    fun sendTyping(localUser: NewProfile, remoteUser: NewProfile) {
        sendMessage(GsonChatMessage.fromMessage(ChatMessage.typing(localUser.id)), localUser, remoteUser)
                .subscribe({}, {})
    }

    fun sendTextMessage(localUser: NewProfile, remoteUser: NewProfile, message: ChatMessage): Observable<ChatMessage> {
        return sendMessage(GsonChatMessage.fromMessage(message), localUser, remoteUser)
    }

    private fun sendMessage(message: GsonChatMessage, localUser: NewProfile, remoteUser: NewProfile): Observable<ChatMessage> {
        return webSocketsChatService
                .sendMessage(message)
                .flatMap {
                    // Fall back to the REST endpoint when the socket did not deliver a non-typing message
                    if (!it && message.typing == false) {
                        // The copy keeps the first two fields, sets the third to null and
                        // addresses user_id to the remote user. The server's reply becomes the
                        // emitted message. A null typing flag is not false, so it skips this
                        // fallback.
                        retrofitChatService.sendTextMessage(message.copy(message.component1(), message.component2(), null, user_id = remoteUser.id))
                                .flatMap {
                                    Observable.just(it.toChatMessage(localUser, remoteUser))
                                }
                    }
                    else {
                        // A successful socket send completes without emitting anything.
                        Observable.empty<ChatMessage>()
                    }
                }
    }

    fun sendGifMessage(remoteUser: NewProfile, message: ChatMessage): Observable<ChatMessage> {
        return webSocketsChatService.sendMessage(GsonChatMessage.fromMessage(message))
                .flatMap {
                    // Unlike text, a failed socket send re-emits the caller's own message after
                    // the REST call, not one built from the reply.
                    if (it) {
                        Observable.empty<ChatMessage>()
                    }
                    else {
                        retrofitChatService.sendGifMessage(GsonGifMessage(message.gifRatio, message.message, remoteUser.id))
                                .map { message }
                    }
                }
    }

    fun sendImageMessage(imageData: ByteArray, conversationId: Long, message: ChatMessage): Observable<ChatMessage> {
        return webSocketsChatService.sendImage(imageData, GsonChatMessage.fromMessage(message))
                .flatMap {
                    if (it) {
                        Observable.empty<ChatMessage>()
                    }
                    else {
                        // The fallback posts the bytes as multipart field "image" named image.jpg,
                        // plus the conversation id as plain text.
                        val imagePart = MultipartBody.Part.createFormData("image", "image.jpg", RequestBody.create(OkHttpMediaTypes.IMAGE.type, imageData))
                        val conversationBody = RequestBody.create(OkHttpMediaTypes.TEXT_PLAIN.type, conversationId.toString())
                        retrofitChatService.sendImageMessage(imagePart, conversationBody).map { message }
                    }
                }
    }

    fun restoreConversation(conversationId: Long): Observable<ChatConversation> {
        // NewProfile.EMPTY stands in as the local user because no profile is passed here.
        return retrofitChatService.restoreConversation(conversationId)
                .map { it.toChatConversation(NewProfile.EMPTY) }
    }
}
