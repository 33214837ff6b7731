/*
 * Callback that turns off the view's refreshing indicator via setRefreshing(false).
 */
package com.minevex.her.notifications

internal class HideCommunityRefreshingAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.setRefreshing(false)
    }
}
