/*
 * Converts chat messages between the snake_case parsed form and the ChatMessage model, in both
 * directions. toChatMessage reads an incoming message: it resolves each nullable field through
 * orDefault, and compares the sender with the local user to choose the avatar and the direction.
 * The companion's fromMessage builds an outgoing payload for each supported message type. It fills
 * only what that type needs and leaves id, conversation_id, read, read_at and user_id null.
 */
package com.minevex.her.chat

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
        val read_at: Long? = null,
        val icebreaker_id: Int? = null
        ) {
    fun toChatMessage (localUser: NewProfile, remoteUser: NewProfile): ChatMessage {
        // The typing flag wins over the type string. A message with typing = true becomes TYPING
        // whatever type holds. Otherwise the type string, after orDefault, goes to fromTypeString.
        val type = if(typing.orDefault()) ChatMessageType.TYPING else ChatMessageType.fromTypeString(this.type.orDefault())
        // If sender_id is null, its orDefault value is compared with localUser.id. When that value
        // does not match, the message is treated as the remote user's and gets their image.
        val senderImage = if (localUser.id == this.sender_id.orDefault()) localUser.profileImage.url else remoteUser.profileImage.url
        // The direction below uses the same sender comparison as senderImage, so OUT messages
        // always carry the local avatar and IN messages the remote one. Unlike the other fields,
        // tag and icebreakerId pass through unchanged and may stay null.
        return ChatMessage(
                id = this.id.orDefault(),
                senderId = this.sender_id.orDefault(),
                message = this.message.orDefault(),
                imageUrl = this.image.orDefault(),
                type = type,
                gifRatio = this.gif_ratio.orDefault(),
                typing = this.typing.orDefault(),
                sentAt = this.sent_at.orDefault(),
                senderImageUrl = senderImage,
                direction = if (localUser.id == this.sender_id.orDefault()) ChatMessageDirection.OUT else ChatMessageDirection.IN,
                read = this.read.orDefault(),
                link = link?.toChatMessageLink(),
                tag = tag,
                readAt = read_at.orDefault(),
                icebreakerId = icebreaker_id
        )
    }

    companion object {

        /**
         * Only TYPING, MESSAGE, IMAGE and GIF are mapped. Any other type throws a plain Throwable
         * rather than an Exception, so a catch (e: Exception) around this call will not catch it.
         */
        fun fromMessage(message: ChatMessage): GsonChatMessage {
            return when (message.type) {
                // A typing indicator carries only the sender, the send time and typing = true.
                // Every other field is null.
                ChatMessageType.TYPING -> {
                    GsonChatMessage(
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
                            tag = null,
                            user_id=null,
                            read_at = null
                    )
                }
                // A text message leaves type null. On the way back through toChatMessage, its kind
                // therefore comes from fromTypeString of the orDefault string. This is the only
                // branch that forwards icebreakerId.
                ChatMessageType.MESSAGE -> {
                    GsonChatMessage(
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
                            tag = message.tag,
                            user_id=null,
                            icebreaker_id = message.icebreakerId,
                            read_at = null
                    )
                }
                // For an image, the image field holds the URL, message stays null and type is set
                // to the literal "image".
                ChatMessageType.IMAGE -> {
                    GsonChatMessage(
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
                            tag = message.tag,
                            user_id=null,
                            read_at = null
                    )
                }
                // For a GIF, the message text is kept and gifRatio is passed through, with type
                // set to "gif". The image field is left null even though the model has an
                // imageUrl.
                ChatMessageType.GIF -> {
                    GsonChatMessage(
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
                            tag = message.tag,
                            user_id=null,
                            read_at = null
                    )
                }

                else -> throw Throwable("Can not convert that message type yet.")
            }
        }
    }

}
