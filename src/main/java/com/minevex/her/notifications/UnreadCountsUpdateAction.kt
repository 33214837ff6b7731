/*
 * Shows new unread counts on the three tab badges, with null counting as 0. It reloads at most one
 * tab whose count changed, and only then stores the counts on the presenter.
 */
package com.minevex.her.notifications

import com.minevex.her.models.notifications.NotificationsTab
import com.minevex.her.models.notifications.UnreadNotificationCounts

internal class UnreadCountsUpdateAction(
    private val view: NotificationPresenter.View,
    private val counts: UnreadNotificationCounts,
    private val presenter: NotificationPresenter,
) : () -> Unit {

    override fun invoke() {
        view.setTabBadge(NotificationsTab.LIKES, counts.unreadLikeNotifications ?: 0)
        view.setTabBadge(NotificationsTab.MATCHES, counts.unreadMatchNotifications ?: 0)
        view.setTabBadge(NotificationsTab.COMMUNITIES, counts.unreadCommunityNotifications ?: 0)

        // The first change wins, checked in likes, matches, communities order. For example, likes
        // 3→3 with matches 1→2 reloads matches only. With no stored counts, a non-null like count
        // alone triggers the likes load.
        when {
            counts.unreadLikeNotifications != presenter.currentUnreadCounts?.unreadLikeNotifications -> {
                presenter.loadLikeNotifications(view)
            }
            counts.unreadMatchNotifications != presenter.currentUnreadCounts?.unreadMatchNotifications -> {
                presenter.loadMatchNotifications(view)
            }
            counts.unreadCommunityNotifications != presenter.currentUnreadCounts?.unreadCommunityNotifications -> {
                presenter.loadCommunityNotifications(view)
            }
        }

        presenter.currentUnreadCounts = counts
        presenter.checkIfShouldDisplaySeeAllYourLikesCta(view)

        // The open tab's badge is reset to 0 unless it is the likes tab.
        if (view.currentTab() != NotificationsTab.LIKES) {
            view.setTabBadge(view.currentTab(), 0)
        }
    }
}
