/*
 * Wraps the presenter's displaySpotlightQuarterSheetIfIsAvailable as a no-argument callback bound
 * to one view.
 */
package com.minevex.her.notifications

internal class DisplaySpotlightQuarterSheetAction(
    private val presenter: NotificationPresenter,
    private val view: NotificationPresenter.View,
) : () -> Unit {

    override fun invoke() {
        presenter.displaySpotlightQuarterSheetIfIsAvailable(view)
    }
}
