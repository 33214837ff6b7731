/*
 * GsonChatMessage is a chat message in the snake_case, all-nullable shape used for JSON, and it
 * converts both ways with the app's ChatMessage. toChatMessage needs the local and remote
 * profiles, because the sender's image, the direction and the super-like flag come from them
 * rather than from the payload. fromMessage goes the other way through one builder per supported
 * type. Each builder fills only the sender, the sent time, the typing flag and the content for
 * that type, and leaves id, conversation_id, read and user_id null.
 */
package com.minevex.com.core_dto.chat

import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.chat.ChatMessageDirection
import com.minevex.her.models.chat.ChatMessageType
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfile

data class GsonChatMessage(
    val id: Long?,
    val conversation_id: Int?,
    val sender_id: Long?,
    val message: String?,
    val image: String?,
    val type: String?,
    val link: GsonChatLink? = null,
    val gif_ratio: Float?,
    val typing: Boolean?,
    val sent_at: Long?,
    val read: Boolean?,
    val user_id: Long?,
    val tag: String? = null,
    val read_at: Long? = null
) {

    /**
     * Direction and sender image both come from comparing localUser.id with sender_id. A match
     * gives OUT and the local profile's image; any other id gives IN and the remote image.
     * isSuperLike always takes remoteUser's flag, whoever sent the message.
     */
    fun toChatMessage(localUser: NewProfile, remoteUser: NewProfile): ChatMessage {
        return ChatMessage(
            id = id.orDefault(),
            senderId = sender_id.orDefault(),
            message = message.orDefault(),
            imageUrl = image.orDefault(),
            type = when (typing == true) {
                true -> ChatMessageType.TYPING
                false -> ChatMessageType.fromTypeString(type.orDefault())
            },
            gifRatio = gif_ratio.orDefault(),
            typing = typing.orDefault(),
            sentAt = sent_at.orDefault(),
            senderImageUrl = when (localUser.id == sender_id.orDefault()) {
                true -> localUser.profileImage
                false -> remoteUser.profileImage
            }.url,
            direction = when (localUser.id == sender_id.orDefault()) {
                true -> ChatMessageDirection.OUT
                false -> ChatMessageDirection.IN
            },
            read = read.orDefault(),
            link = link?.toChatMessageLink(),
            tag = tag,
            readAt = read_at.orDefault(),
            isSuperLike = remoteUser.hasSuperlikedTheUser
        )
    }

    companion object {
        /**
         * Every type other than these four throws a plain Throwable, not an Exception, so a caller
         * catching only Exception will not stop it.
         */
        fun fromMessage(message: ChatMessage): GsonChatMessage {
            return when(message.type) {
                ChatMessageType.TYPING -> fromTypingMessage(message)
                ChatMessageType.MESSAGE -> fromTextMessage(message)
                ChatMessageType.IMAGE -> fromImageMessage(message)
                ChatMessageType.GIF -> fromGifMessage(message)
                else -> throw Throwable("Can not convert that message type yet.")
            }
        }

        /**
         * A typing indicator carries no text, image or tag, only who is typing and when. Its
         * typing=true is what maps it back to TYPING in toChatMessage.
         */
        private fun fromTypingMessage(message: ChatMessage): GsonChatMessage {
            return GsonChatMessage(
                id = null,
                conversation_id = null,
                sender_id = message.senderId,
                message = null,
                image = null,
                type = null,
                gif_ratio = null,
                typing = true,
                sent_at = message.sentAt,
                read = null,
                user_id = null
            )
        }

        /**
         * Text leaves type null and typing false, so on the way back the message type depends only
         * on how fromTypeString reads the defaulted type.
         */
        private fun fromTextMessage(message: ChatMessage): GsonChatMessage {
            return GsonChatMessage(
                id = null,
                conversation_id = null,
                sender_id = message.senderId,
                message = message.message,
                image = null,
                type = null,
                gif_ratio = null,
                typing = false,
                sent_at = message.sentAt,
                read = null,
                user_id = null,
                tag = message.tag
            )
        }

        /**
         * The URL goes in image while message stays null, and type is set to "image" so the
         * message is not read back as text.
         */
        private fun fromImageMessage(message: ChatMessage): GsonChatMessage {
            return GsonChatMessage(
                id = null,
                conversation_id = null,
                sender_id = message.senderId,
                message = null,
                image = message.imageUrl,
                type = "image",
                gif_ratio = null,
                typing = false,
                sent_at = message.sentAt,
                read = null,
                user_id = null,
                tag = message.tag
            )
        }

        /**
         * A GIF keeps its URL in message rather than image, and carries gif_ratio, which
         * toChatMessage passes on as gifRatio.
         */
        private fun fromGifMessage(message: ChatMessage): GsonChatMessage {
            return GsonChatMessage(
                id = null,
                conversation_id = null,
                sender_id = message.senderId,
                message = message.message,
                image = null,
                type = "gif",
                gif_ratio = message.gifRatio,
                typing = false,
                sent_at = message.sentAt,
                read = null,
                user_id = null,
                tag = message.tag
            )
        }
    }
}
