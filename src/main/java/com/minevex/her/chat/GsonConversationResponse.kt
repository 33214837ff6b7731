/*
 * Maps a JSON-shaped conversation payload into the app's ChatConversation model.
 * toChatConversation picks the remote profile, converts each message against the local and chosen
 * remote profiles, and fills fields the payload does not carry with fixed values.
 */
package com.minevex.her.chat

import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile

/**
 * Property names match the payload's snake_case keys; websockets_disabled and disable_interaction
 * default to false when they are not passed to the constructor.
 */
data class GsonConversationResponse(
    val conversation_id: Long?,
    val websockets_disabled: Boolean = false,
    val messages: List<GsonChatMessage>?,
    val profile_dynamic: GsonNewProfile?,
    val read: Boolean,
    val disable_interaction: Boolean = false,
) {
    fun toChatConversation(
        localUser: NewProfile,
        remoteUser: NewProfile = NewProfile.EMPTY,
    ): ChatConversation {
        // A caller-supplied remoteUser wins. Only when it equals NewProfile.EMPTY is
        // profile_dynamic converted, and the result falls back to EMPTY if that is null too.
        val user =
            if (remoteUser == NewProfile.EMPTY) profile_dynamic?.toNewProfile() ?: NewProfile.EMPTY else remoteUser
        return ChatConversation(
            conversation_id.orDefault(),
            websockets_disabled,
            messages?.map { it.toChatMessage(localUser, user) } ?: emptyList(),
            user,
            disable_interaction,
            lastOnlineSeconds = user.lastOnline,
            displayTimestamp = 0L,
            expirationType = ExpirationType.NOT_EXPIRED
        )
    }
}
