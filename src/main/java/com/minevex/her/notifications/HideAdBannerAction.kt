/*
 * Callback that hides the ad banner on the bound view.
 */
package com.minevex.her.notifications

internal class HideAdBannerAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.hideAdBanner()
    }
}
