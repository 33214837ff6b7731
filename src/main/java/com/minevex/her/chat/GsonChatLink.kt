/*
 * Holds a parsed chat link and copies its url, text and key into a ChatMessageLink.
 */
package com.minevex.her.chat

import com.minevex.her.models.chat.ChatMessageLink

data class GsonChatLink(
        val url: String,
        val text: String,
        val key:String
) {
    fun toChatMessageLink(): ChatMessageLink {
        return ChatMessageLink(url,text,key)
    }
}
