/*
 * Holds an image URL, text and integer date, with a blank placeholder whose date is zero.
 */
package com.minevex.her.models.chat

data class ChatHeaderItem(val imageUrl: String,
                          val text: String,
                          val date: Int) {
    companion object {
        val EMPTY = ChatHeaderItem("", "", 0)
    }
}
