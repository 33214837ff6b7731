package com.minevex.her.notifications

/**
 * Makes the same view call as DisplaySpotlightQuarterSheetTodayAction; only the class differs.
 */
internal class DisplaySpotlightQuarterSheetAction(
    private val view: NotificationPresenter.View
) : () -> Unit {
    override fun invoke() {
        view.showSpotlightQuarterSheet()
    }
}
