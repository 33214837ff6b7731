/*
 * Asks the presenter to load like notifications, then hides the view-your-likes button by passing
 * false.
 */
package com.minevex.her.notifications

internal class ShowLikesAfterSpotlightAction(
    private val presenter: NotificationPresenter,
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        presenter.loadLikeNotifications(view)
        view.showViewYourLikesButton(false)
    }
}
