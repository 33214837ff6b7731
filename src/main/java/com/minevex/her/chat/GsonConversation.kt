/*
 * Turns one parsed conversation summary into the Conversation model. Nullable fields are resolved
 * through orDefault, and a missing profile becomes NewProfile.EMPTY.
 */
package com.minevex.her.chat

import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile

data class GsonConversation(
        val id: Int?,
        val message: String?,
        val profile_dynamic: GsonNewProfile?,
        val sent_at: Long?,
        val your_turn: Boolean?,
        val unread: Int?

        ) {
    fun toConversation(): Conversation {
        // A missing profile_dynamic gives NewProfile.EMPTY, so profile always holds a profile
        // object rather than null.
        val profile = profile_dynamic?.toNewProfile() ?: NewProfile.EMPTY
        // Only id, sent_at, message, your_turn, unread and the profile come from the parsed data.
        // isEmpty and isSuperLike are always false here, and expirationType is always NOT_EXPIRED.
        return Conversation(
                id = this.id.orDefault(),
                lastMessageSentAt = this.sent_at.orDefault(),
                message = this.message.orDefault(),
                profile = profile,
                yourTurn = this.your_turn.orDefault(),
                isEmpty = false,
                isSuperLike = false,
                unread = this.unread.orDefault(),
                expirationType = ExpirationType.NOT_EXPIRED
        )
    }

}
