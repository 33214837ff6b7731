/*
 * Combines a spotlight and A/B tests into a Pair, the shape that LikesSpotlightHandler
 * destructures.
 */
package com.minevex.her.notifications

import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.notifications.NotificationsSpotlight

internal object SpotlightAndAbTestsPairMapper : (NotificationsSpotlight, ABTests) -> Pair<NotificationsSpotlight, ABTests> {
    override fun invoke(spotlight: NotificationsSpotlight, abTests: ABTests) = spotlight to abTests
}
