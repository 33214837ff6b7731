/*
 * Holds the empty-chat response lists and converts them into an EmptyChatStarter, passing both
 * unchanged, the starters possibly null.
 */
package com.minevex.her.chat

import com.minevex.her.models.chat.ChatIcebreaker
import com.minevex.her.models.chat.EmptyChatStarter

data class EmptyChatResponse(
    val icebreakers: List<ChatIcebreaker>,
    val conversation_starters: List<ChatIcebreaker>?,
) {
    fun toEmptyChatStarter(): EmptyChatStarter {
        return EmptyChatStarter(icebreakers, conversation_starters)
    }
}
