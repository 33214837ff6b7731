/*
 * Holds a chat link's url, text and key, convertible into ChatMessageLink.
 */
package com.minevex.com.core_dto.chat

import com.minevex.her.models.chat.ChatMessageLink

data class GsonChatLink(
    val url: String,
    val text: String,
    val key: String
) {
    /**
     * Arguments are positional, so their order must match ChatMessageLink's constructor.
     */
    fun toChatMessageLink(): ChatMessageLink {
        return ChatMessageLink(url, text, key)
    }
}
