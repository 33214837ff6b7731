/*
 * Converts a spotlight response into NotificationsSpotlight by delegating to
 * toNotificationsSpotlight.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.NotificationsSpotlight

internal object SpotlightMapper : (GsonNotificationsSpotlight) -> NotificationsSpotlight {
    override fun invoke(spotlight: GsonNotificationsSpotlight) = spotlight.toNotificationsSpotlight()
}
