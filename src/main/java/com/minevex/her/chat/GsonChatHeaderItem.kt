/*
 * Parsed, nullable form of a chat header item, mapped to ChatHeaderItem by passing each field
 * through orDefault.
 */
package com.minevex.her.chat

import com.minevex.her.models.chat.ChatHeaderItem
import com.minevex.her.models.orDefault

data class GsonChatHeaderItem(val image: String?, val text: String?, val date: Int?) {
    fun toChatHeaderItem() = ChatHeaderItem(image.orDefault(), text.orDefault(), date.orDefault())
}
