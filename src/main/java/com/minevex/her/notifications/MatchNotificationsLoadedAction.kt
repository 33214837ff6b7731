/*
 * Applies a loaded batch of match notifications to the view. The list is always updated with the
 * batch and lastNotificationId, but the matches view is shown only when the matches tab is
 * current.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationsTab

internal class MatchNotificationsLoadedAction(
    private val notifications: List<Notification>,
    private val presenter: NotificationPresenter,
    private val view: NotificationPresenter.View,
    private val lastNotificationId: Long,
) : () -> Unit {

    override fun invoke() {
        // An empty batch sets allMatchesLoaded on the presenter.
        if (notifications.isEmpty()) {
            presenter.allMatchesLoaded = true
        }
        view.updateMatchesList(notifications, lastNotificationId)

        if (view.currentTab() == NotificationsTab.MATCHES) {
            view.showMatchesView()
        }
    }
}
