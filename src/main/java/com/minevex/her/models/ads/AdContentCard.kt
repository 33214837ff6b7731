/*
 * Models one advertising or content card and adapts it for the chat screens. It builds a profile
 * from the card's title and image, maps the raw class string to a card type, and turns the card
 * into an inbox Conversation or a message link. The mutable clicked flag is the only field that
 * can change after construction.
 */
package com.minevex.her.models.ads

import com.minevex.her.models.chat.ChatMessageLink
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import java.io.Serializable

data class AdContentCard(val id: String,
                         val title: String,
                         val description: String,
                         val viewed: Boolean,
                         var clicked: Boolean,
                         val pinned: Boolean,
                         val url: String?,
                         val urlText: String,
                         val imageUrl: String?,
                         val created: Long,
                         val classType: String?,
                         val isAd: Boolean,
                         val sender: String?,
                         val buttonText: String?,
                         val buttonLink: String?,
                         val gifMessage: String?,
                         val imageMessage: String?) : Serializable {

    enum class AdCardType { CHAT_INBOX, UNKNOWN }

    /**
     * Built once per instance from NewProfile.EMPTY, with the title as the name and the image URL,
     * or an empty string when that is null. hasSuperlikedTheUser is forced to true, and
     * toConversation passes it on as isSuperLike.
     */
    val profile: NewProfile = NewProfile.EMPTY.copy(hasSuperlikedTheUser = true,
            name = title,
            profileImage = NewProfileImage(0, imageUrl ?: ""))

    /**
     * Recomputed on every read. Only the exact string chat_inbox gives CHAT_INBOX; null or any
     * other value gives UNKNOWN.
     */
    val type: AdCardType
        get() = when (classType) {
            "chat_inbox" -> AdCardType.CHAT_INBOX
            else -> AdCardType.UNKNOWN
        }

    /**
     * The conversation id comes from id.hashCode(), so different card ids can share an id.
     */
    fun toConversation(adContentCardGroup: AdContentCardGroup) =
            Conversation(id.hashCode(), description, profile,
                    created, yourTurn = false,
                    isEmpty = false,
                    isSuperLike = profile.hasSuperlikedTheUser,
                    unread = 0,
                    expirationType = ExpirationType.AD,
                    adContentCardGroup = adContentCardGroup)

    /**
     * Null when url is null; otherwise it pairs url with urlText and an empty third argument.
     */
    val link: ChatMessageLink? get() = url?.let { ChatMessageLink(it, urlText, "") }
}
