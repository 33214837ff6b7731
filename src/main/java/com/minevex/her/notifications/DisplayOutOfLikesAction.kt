/*
 * Swaps the empty notifications screen for the out-of-swipes screen, showing the latter first.
 */
package com.minevex.her.notifications

internal class DisplayOutOfLikesAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.displayOutOfSwipesScreen()
        view.hideEmptyNotificationsScreen()
    }
}
