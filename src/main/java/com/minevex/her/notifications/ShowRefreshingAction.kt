/*
 * Callback that turns on the bound view's refreshing indicator when invoked.
 */
package com.minevex.her.notifications

internal class ShowRefreshingAction(
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        view.setRefreshing(true)
    }
}
