/*
 * Converts each raw notifications response into a Notification in the same order, so an empty list
 * yields an empty list.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.Notification

internal object MatchNotificationsMapper : (List<GsonNotificationsResponse>) -> List<Notification> {

    override fun invoke(responses: List<GsonNotificationsResponse>): List<Notification> {
        return responses.map { it.toNotification() }
    }
}
