/*
 * Callback that hides the error screen on the bound view.
 */
package com.minevex.her.notifications

internal class HideCommunityErrorScreenAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.hideErrorScreen()
    }
}
