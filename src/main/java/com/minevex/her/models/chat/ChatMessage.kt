/*
 * Models one chat row (a real message, a typing indicator or a loading placeholder) as a data
 * class whose fields are read-only except three mutable flags. The companion object builds the
 * placeholder rows and the locally created messages, always with id 0, readAt 0, unread state and
 * an empty sender image.
 */
package com.minevex.her.models.chat

import com.minevex.her.models.ads.AdContentCard
import com.minevex.her.models.profiles.NewProfile

data class ChatMessage @JvmOverloads constructor(
    val id: Long,
    val senderId: Long,
    val message: String,
    val imageUrl: String,
    val type: ChatMessageType,
    val gifRatio: Float,
    val typing: Boolean,
    val sentAt: Long,
    val senderImageUrl: String,
    val direction: ChatMessageDirection,
    val read: Boolean,
    val profile: NewProfile = NewProfile.EMPTY,
    val extra: Map<String, String> = emptyMap(),
    val tag: String? = null,
    val link: ChatMessageLink? = null,
    val adContentCard: AdContentCard? = null,
    val isUndelivered: Boolean = false,
    val readAt: Long,
    val isSuperLike: Boolean = false,
    var isLastMessage: Boolean = false,
    var icebreakerId: Int? = null,
    var shouldAnimate: Boolean = false,
) {
    companion object {
        /**
         * Created once with the companion and reused, so each loading placeholder is the same
         * instance, with every id, time and text field zeroed or empty.
         */
        val LOADING_PREVIOUS = ChatMessage(
            id = 0,
            senderId = 0,
            message = "",
            imageUrl = "",
            type = ChatMessageType.LOADING_PREVIOUS,
            gifRatio = 0f,
            typing = false,
            sentAt = 0,
            senderImageUrl = "",
            direction = ChatMessageDirection.NONE,
            read = false,
            readAt = 0,
        )

        /**
         * Stamps sentAt in whole seconds, so a call at 1700000000123 ms stores 1700000000.
         * Direction is NONE, not OUT, because the indicator can stand for any sender.
         */
        fun typing(senderId: Long) = ChatMessage(
            id = 0,
            senderId = senderId,
            message = "",
            imageUrl = "",
            type = ChatMessageType.TYPING,
            gifRatio = 0f,
            typing = true,
            sentAt = System.currentTimeMillis() / 1000,
            senderImageUrl = "",
            direction = ChatMessageDirection.NONE,
            read = false,
            readAt = 0,
        )

        /**
         * Builds an outgoing text message whose tag is passed in by the caller. icebreakerId is
         * set only when the caller supplies it.
         */
        fun message(senderId: Long, message: String, tag: String, icebreakerId: Int? = null) =
            ChatMessage(
                id = 0,
                senderId = senderId,
                message = message,
                imageUrl = "",
                type = ChatMessageType.MESSAGE,
                gifRatio = 0f,
                typing = false,
                sentAt = System.currentTimeMillis() / 1000,
                senderImageUrl = "",
                direction = ChatMessageDirection.OUT,
                read = false,
                tag = tag,
                readAt = 0,
                icebreakerId = icebreakerId,
            )

        /**
         * For a GIF, the message field holds what the caller passed, imageUrl stays empty, and
         * gifRatio is the only factory-set value that is not zero.
         */
        fun gifMessage(
            senderId: Long,
            message: String,
            tag: String,
            gifRatio: Float,
        ) = ChatMessage(
            id = 0,
            senderId = senderId,
            message = message,
            imageUrl = "",
            type = ChatMessageType.GIF,
            gifRatio = gifRatio,
            typing = false,
            sentAt = System.currentTimeMillis() / 1000,
            senderImageUrl = "",
            direction = ChatMessageDirection.OUT,
            read = false,
            tag = tag,
            readAt = 0,
        )

        /**
         * For an image, the content goes in imageUrl and message is left empty, the opposite of
         * the GIF builder.
         */
        fun imageMessage(senderId: Long, tag: String, imageUrl: String) = ChatMessage(
            id = 0,
            senderId = senderId,
            message = "",
            imageUrl = imageUrl,
            type = ChatMessageType.IMAGE,
            gifRatio = 0f,
            typing = false,
            sentAt = System.currentTimeMillis() / 1000,
            senderImageUrl = "",
            direction = ChatMessageDirection.OUT,
            read = false,
            tag = tag,
            readAt = 0,
        )
    }
}
