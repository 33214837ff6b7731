/*
 * Holds a chat header as parsed from JSON, with every field nullable, and builds a ChatHeader by
 * passing each field through orDefault.
 */
package com.minevex.her.chat

import com.minevex.her.models.chat.ChatHeader
import com.minevex.her.models.chat.ChatHeaderItem
import com.minevex.her.models.orDefault

data class GsonChatHeader(
    val title: String?,
    val text: String?,
    val colour: Int?,
    val header_item: GsonChatHeaderItem?
) {
    fun toChatHeader(): ChatHeader = ChatHeader(
        title.orDefault(),
        text.orDefault(),
        colour.orDefault(),
        header_item?.toChatHeaderItem() ?: ChatHeaderItem.EMPTY
    )
}
