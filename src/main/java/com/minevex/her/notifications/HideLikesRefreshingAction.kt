/*
 * Stops the view's refresh indicator; this is the same call as the community variant.
 */
package com.minevex.her.notifications

internal class HideLikesRefreshingAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.setRefreshing(false)
    }
}
