/*
 * Shows the spotlight quarter sheet on the view unconditionally, with no availability check.
 */
package com.minevex.her.notifications

internal class DisplaySpotlightQuarterSheetTodayAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.showSpotlightQuarterSheet()
    }
}
