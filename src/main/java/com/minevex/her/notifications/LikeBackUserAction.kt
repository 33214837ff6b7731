/*
 * Reloads match notifications and then offers the spotlight quarter sheet, both through the
 * presenter for one view.
 */
package com.minevex.her.notifications

internal class LikeBackUserAction(
    private val presenter: NotificationPresenter,
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        presenter.loadMatchNotifications(view)
        presenter.displaySpotlightQuarterSheetIfIsAvailable(view)
    }
}
