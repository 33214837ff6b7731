/*
 * Groups the cards from one sender and presents them as a single ad conversation. toConversation
 * picks the newest card for the inbox row, while toChatConversation expands every card into one to
 * three incoming messages for the thread view. The thread id and profile come from the first card,
 * so list order matters. An empty list makes first, maxOf and maxBy throw.
 */
package com.minevex.her.models.ads

import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.chat.ChatMessageDirection
import com.minevex.her.models.chat.ChatMessageType
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.chat.ExpirationType
import java.io.Serializable

data class AdContentCardGroup(val sender: String, val cards: List<AdContentCard>) : Serializable {

    /**
     * The thread id is the first card's id hash widened to Long. It equals the inbox row's Int id
     * only when the first card is also the newest.
     */
    fun toChatConversation(): ChatConversation =
            ChatConversation(cards.first().id.hashCode().toLong(), true,
                    cardsAsMessages(), cards.first().profile, true, 0L, 0L,
                    ExpirationType.AD)

    val pinned: Boolean
        get() = cards.any { it.pinned }

    /**
     * The latest creation time across all cards; for example, cards created at 100 and 250 give
     * 250.
     */
    val created: Long
        get() = cards.maxOf { it.created }

    fun toConversation(): Conversation = cards.maxBy { it.created }.toConversation(this)

    /**
     * Each card yields its text message first, then an image message and a gif message when those
     * fields are set. A card with both extras therefore gives three messages in that order, all
     * with id 0 and direction IN.
     */
    private fun cardsAsMessages(): List<ChatMessage> = cards.mapNotNull {
        listOf(
                ChatMessage.message(0L, it.description, "", null)
                        .copy(link = it.link, direction = ChatMessageDirection.IN, imageUrl = it.imageUrl ?: "")
                        .copy(type = ChatMessageType.CONTENT_CARD, adContentCard = it),
                if (it.imageMessage != null) {
                    // The factory result is nullable; when it is null, the safe call yields null
                    // and filterNotNull drops that message.
                    ChatMessage.imageMessage(0L, "", it.imageMessage)?.copy(direction = ChatMessageDirection.IN,
                            imageUrl = it.imageUrl ?: "")
                } else {
                    null
                },
                if (it.gifMessage != null) {
                    ChatMessage.gifMessage(0L, it.gifMessage, "", 1f)?.copy(direction = ChatMessageDirection.IN,
                            imageUrl = it.imageUrl ?: "")
                } else {
                    null
                }
        )
    }.flatMap { messages -> messages.filterNotNull() }
}
