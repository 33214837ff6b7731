/*
 * Callback that calls setRefreshing(false) on the view, the same effect as HideRefreshingAction.
 */
package com.minevex.her.notifications

internal class HideRewindRefreshingAction(
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        view.setRefreshing(false)
    }
}
