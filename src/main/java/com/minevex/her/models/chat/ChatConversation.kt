/*
 * Holds a chat thread: messages, profile, expiration and timing fields.
 */
package com.minevex.her.models.chat

import com.minevex.her.models.profiles.NewProfile

data class ChatConversation(
    val id: Long,
    val webSocketsDisabled: Boolean,
    val messages: List<ChatMessage>,
    val profile: NewProfile,
    val disableInteraction: Boolean,
    val lastOnlineSeconds: Long,
    val displayTimestamp: Long,
    val expirationType: ExpirationType,
) {
    /**
     * Only the first message's read flag counts; an empty list yields false.
     */
    val read: Boolean
        get() = messages.firstOrNull()?.let { it.read } ?: false
}
