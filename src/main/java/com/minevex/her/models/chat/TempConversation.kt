/*
 * Immutable conversation summary with message, send time, unread count, turn flag and profile.
 */
package com.minevex.her.models.chat

data class TempConversation(
    val id: Long,
    val message: String,
    val sentAt: Long,
    val unread: Int,
    val yourTurn: Boolean,
    val profileDynamic: ProfileDynamic
)
