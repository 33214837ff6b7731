/*
 * Callback that turns off the bound view's refreshing indicator when invoked.
 */
package com.minevex.her.notifications

internal class HideRefreshingAction(
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        view.setRefreshing(false)
    }
}
