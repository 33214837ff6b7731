/*
 * Starts the view's refresh indicator; this is the same call as the community variant.
 */
package com.minevex.her.notifications

internal class ShowLikesRefreshingAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.setRefreshing(true)
    }
}
