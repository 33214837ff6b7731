/*
 * Holds a chat header's title, text, colour and nested item, with a blank placeholder instance.
 */
package com.minevex.her.models.chat

data class ChatHeader(val title: String,
                      val text: String,
                      val colour: Int,
                      val chatHeaderItem: ChatHeaderItem) {
    companion object {
        val EMPTY = ChatHeader("", "", 0, ChatHeaderItem.EMPTY)
    }
}
