/*
 * Maps a raw GsonNotificationsSpotlight response to the NotificationsSpotlight model by delegating
 * to its toNotificationsSpotlight conversion.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.NotificationsSpotlight

internal object SpotlightToNotificationsSpotlightMapper : (GsonNotificationsSpotlight) -> NotificationsSpotlight {

    override fun invoke(spotlight: GsonNotificationsSpotlight): NotificationsSpotlight {
        return spotlight.toNotificationsSpotlight()
    }
}
