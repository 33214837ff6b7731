/*
 * Converts a deserialized conversation payload into the ChatConversation model, using orDefault to
 * fill in an absent id and display timestamp. The other participant is either passed in by the
 * caller or built from the payload's profile_dynamic. An unrecognised expiration status becomes
 * not-expired.
 */
package com.minevex.com.core_dto.chat

import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile

data class GsonConversationResponse(
    val conversation_id: Long?,
    val websockets_disabled: Boolean = false,
    val messages: List<GsonChatMessage>?,
    val profile_dynamic: GsonNewProfile?,
    val read: Boolean,
    val last_online: Long,
    val disable_interaction: Boolean = false,
    val display_timestamp: Long?,
    val expiration_status: String?
) {

    /**
     * The same localUser is passed to every message mapping, together with the resolved other
     * user.
     */
    fun toChatConversation(
        localUser: NewProfile,
        remoteUser: NewProfile = NewProfile.EMPTY
    ): ChatConversation {
        // A caller-supplied remoteUser takes precedence. Only the EMPTY default falls back to
        // profile_dynamic, and if that is null too, the user stays NewProfile.EMPTY.
        val user = if (remoteUser == NewProfile.EMPTY)
            profile_dynamic?.toNewProfile() ?: NewProfile.EMPTY
        else remoteUser
        // Messages are mapped against the resolved user, and null messages become an empty list.
        // lastOnlineSeconds comes from that user's lastOnline.
        return ChatConversation(
            id = conversation_id.orDefault(),
            webSocketsDisabled = websockets_disabled,
            messages = messages?.map { it.toChatMessage(localUser, user) } ?: emptyList(),
            profile = user,
            disableInteraction = disable_interaction,
            lastOnlineSeconds = user.lastOnline,
            displayTimestamp = display_timestamp.orDefault(),
            expirationType = ExpirationType.fromStringOrNotExpired(expiration_status)
        )
    }
}
