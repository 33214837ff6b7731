/*
 * Summarises one conversation: latest message text, profile, turn, unread count, expiration and an
 * optional ad card group.
 */
package com.minevex.her.models.chat

import com.minevex.her.models.ads.AdContentCardGroup
import com.minevex.her.models.profiles.NewProfile
import java.io.Serializable

data class Conversation(
    val id: Int,
    val message: String,
    val profile: NewProfile,
    val lastMessageSentAt: Long,
    val yourTurn: Boolean,
    val isEmpty: Boolean,
    val isSuperLike: Boolean,
    val unread: Int,
    val expirationType: ExpirationType,
    val adContentCardGroup: AdContentCardGroup? = null,
) : Serializable {
    /**
     * Identity is the id alone, so copies that differ in other fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val conversation: Conversation = other as? Conversation ?: return false
        return conversation.id == this.id
    }

    /**
     * Hashes only the id, consistent with equals.
     */
    override fun hashCode() = id.hashCode()
}
