/*
 * Ignores the given Throwable and asks the view to show an error and refresh.
 */
package com.minevex.her.notifications

internal class ShowLikesErrorAction(
    private val view: NotificationPresenter.View
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        view.showErrorMessageAndRefresh()
    }
}
