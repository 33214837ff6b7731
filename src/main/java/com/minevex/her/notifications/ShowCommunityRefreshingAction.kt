/*
 * Callback that turns on the view's refreshing indicator via setRefreshing(true).
 */
package com.minevex.her.notifications

internal class ShowCommunityRefreshingAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.setRefreshing(true)
    }
}
