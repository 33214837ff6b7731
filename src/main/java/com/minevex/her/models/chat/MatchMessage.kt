/*
 * Carries a message text with sender, recipient and conversation ids.
 */
package com.minevex.her.models.chat

data class MatchMessage(
    val senderId: Long,
    val recipientId: Long,
    val message: String,
    val conversationId: Int
)
