/*
 * Models one inbox row: flat display fields plus a Detail holding the full profile and an optional
 * ad card group, from which isAd is derived.
 */
package com.minevex.feature_chat_inbox.common

import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.profiles.NewProfile

data class InboxRow(
    val id: Long,
    val name: String,
    val isVerified: Boolean,
    val avatarUrl: String,
    val lastSentAt: Long,
    val messagePreview: String,
    val unreadMessageCount: Int,
    val yourTurn: Boolean,
    val isAvailable: Boolean,
    val isNewMatch: Boolean,
    val isSuperLike: Boolean,
    val expirationType: ExpirationType,
    val detail: Detail,
) {
    // A row carrying an ad content card group is shown as an ad.
    val isAd: Boolean
        get() = detail.adContentCardGroup != null

    /**
     * Keeps the whole profile so toConversation can rebuild a Conversation from a row.
     */
    data class Detail(
        val profile: NewProfile,
        val adContentCardGroup: AdContentCardGroup?
    )
}
