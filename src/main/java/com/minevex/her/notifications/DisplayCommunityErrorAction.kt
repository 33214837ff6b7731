/*
 * Shows the error screen only when lastNotificationId is positive; zero or a negative id does
 * nothing.
 */
package com.minevex.her.notifications

internal class DisplayCommunityErrorAction(
    private val lastNotificationId: Long,
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        if (lastNotificationId > 0L) {
            view.displayErrorScreen()
        }
    }
}
