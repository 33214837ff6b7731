/*
 * Handles a finished rewind by posting NoOpAction through presenter.ui, and the returned spotlight
 * is ignored.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.NotificationsSpotlight

internal class RewindSpotlightLoadedHandler(
    private val presenter: NotificationPresenter,
) : (NotificationsSpotlight) -> Unit {

    override fun invoke(spotlight: NotificationsSpotlight) {
        presenter.ui(NoOpAction)
    }
}
