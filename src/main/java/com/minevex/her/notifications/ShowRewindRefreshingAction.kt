/*
 * Callback that calls setRefreshing(true), the same effect as ShowRefreshingAction.
 */
package com.minevex.her.notifications

internal class ShowRewindRefreshingAction(
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        view.setRefreshing(true)
    }
}
