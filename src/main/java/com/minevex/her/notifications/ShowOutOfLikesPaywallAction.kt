/*
 * Calls showPPP on the view with the fixed spotlight-swipe-limit string.
 */
package com.minevex.her.notifications

internal class ShowOutOfLikesPaywallAction(
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        view.showPPP("spotlight-swipe-limit")
    }
}
