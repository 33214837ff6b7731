/*
 * Converts between Conversation and InboxRow in both directions: toInboxData maps a list by
 * calling toInboxRow on each item, and toConversation rebuilds a Conversation from a row's fields
 * and Detail.
 */
package com.minevex.feature_chat_inbox.common

import com.minevex.her.models.chat.Conversation

fun List<Conversation>.toInboxData(): List<InboxRow> {
    return map { it.toInboxRow() }
}

fun Conversation.toInboxRow(): InboxRow {
    return InboxRow(
        id = this.id.toLong(),
        name = this.profile.name,
        isVerified = this.profile.verified,
        avatarUrl = this.profile.profileImage.url,
        lastSentAt = this.lastMessageSentAt,
        messagePreview = this.message,
        unreadMessageCount = this.unread,
        yourTurn = this.yourTurn,
        isAvailable = this.profile.available,
        // A conversation without messages counts as a new match.
        isNewMatch = this.isEmpty,
        isSuperLike = this.isSuperLike,
        expirationType = this.expirationType,
        detail = InboxRow.Detail(
            profile = this.profile,
            adContentCardGroup = this.adContentCardGroup
        )
    )
}

/**
 * Name, avatar, verification and availability are not passed separately; they come back through
 * detail.profile.
 */
fun InboxRow.toConversation(): Conversation {
    return Conversation(
        id = this.id.toInt(),
        message = messagePreview,
        profile = detail.profile,
        lastMessageSentAt = lastSentAt,
        yourTurn = yourTurn,
        isEmpty = isNewMatch,
        isSuperLike = isSuperLike,
        unread = unreadMessageCount,
        expirationType = expirationType,
        adContentCardGroup = detail.adContentCardGroup
    )
}
