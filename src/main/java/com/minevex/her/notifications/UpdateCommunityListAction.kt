/*
 * Pushes a page of community notifications to the view, and switches to the community view when
 * that tab is the one showing.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.Notification
import com.minevex.her.models.notifications.NotificationsTab

internal class UpdateCommunityListAction(
    private val notifications: List<Notification>,
    private val presenter: NotificationPresenter,
    private val view: NotificationPresenter.View,
    private val lastNotificationId: Long
) : () -> Unit {
    override fun invoke() {
        // An empty page sets allCommunitiesLoaded; the empty list is still passed to the view.
        if (notifications.isEmpty()) {
            presenter.allCommunitiesLoaded = true
        }
        view.updateCommunityList(notifications, lastNotificationId)
        if (view.currentTab() == NotificationsTab.COMMUNITIES) {
            view.showCommunityView()
        }
    }
}
