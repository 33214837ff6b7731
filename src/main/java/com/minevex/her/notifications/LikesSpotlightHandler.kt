/*
 * Receives a spotlight paired with A/B tests and splits the pair. It hands both, with
 * lastNotificationId and the view, to a new LoadLikesAction, which is passed to presenter.ui
 * instead of being run here.
 */
package com.minevex.her.notifications

import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.notifications.NotificationsSpotlight

internal class LikesSpotlightHandler(
    private val presenter: NotificationPresenter,
    private val lastNotificationId: Long,
    private val view: NotificationPresenter.View
) : (Pair<NotificationsSpotlight, ABTests>) -> Unit {
    override fun invoke(spotlightAndTests: Pair<NotificationsSpotlight, ABTests>) {
        val (spotlight, abTests) = spotlightAndTests
        presenter.ui(LoadLikesAction(presenter, spotlight, lastNotificationId, view, abTests))
    }
}
