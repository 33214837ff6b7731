/*
 * Models one notification as parsed, with every field nullable, and converts it into a
 * Notification. Most fields go through orDefault, while the profile, type and visibility get
 * explicit fallbacks in the conversion.
 */
package com.minevex.her.notifications

import com.minevex.her.feed.GsonFeedUser
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationType
import com.minevex.her.models.orDefault

data class GsonNotificationsResponse(
        val action_image: String?,
        val action_target: String?,
        val action_text: String?,
        val brand_image: String?,
        val id: Long?,
        val item_id: Int?,
        val item_type: String?,
        val main_target: String?,
        val main_text: String?,
        val profile: GsonFeedUser?,
        val received_at: Long?,
        val type: String?,
        val unread: Boolean?,
        val is_visible: Boolean?
) {
    /**
     * Arguments reach Notification by position, so their order must match its constructor; two
     * same-typed strings swapped here would still compile. A missing profile becomes
     * ProfileStub.none(), and a null is_visible becomes a literal false rather than going through
     * orDefault as unread does.
     */
    fun toNotification(): Notification {
        return Notification(
                action_image.orDefault(),
                action_target.orDefault(),
                action_text.orDefault(),
                brand_image.orDefault(),
                id.orDefault(),
                item_id.orDefault(),
                item_type.orDefault(),
                main_target.orDefault(),
                main_text.orDefault(),
                profile?.toProfileStub() ?: ProfileStub.none(),
                received_at.orDefault(),
                // fallback type
                type?.let { NotificationType.fromTypeString(it) } ?: NotificationType.OTHER,
                unread.orDefault(),
                is_visible ?: false
        )
    }
}
