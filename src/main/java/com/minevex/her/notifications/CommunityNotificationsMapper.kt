/*
 * Converts each notification response to a Notification, keeping order; an empty input gives an
 * empty list.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.Notification

internal object CommunityNotificationsMapper : (List<GsonNotificationsResponse>) -> List<Notification> {
    override fun invoke(responses: List<GsonNotificationsResponse>) = responses.map(GsonNotificationsResponse::toNotification)
}
