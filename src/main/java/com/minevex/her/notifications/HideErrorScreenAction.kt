/*
 * Callback that tells the bound view to hide its error screen.
 */
package com.minevex.her.notifications

internal class HideErrorScreenAction(
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        view.hideErrorScreen()
    }
}
