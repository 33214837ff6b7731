package com.minevex.her.notifications

internal class DisplayErrorOnPagedFailureAction(
    private val lastNotificationId: Long,
    private val view: NotificationPresenter.View,
) : () -> Unit {

    /*
     * The following error handling is in place for paged requests. That is a request that is done
     * after the initial page load and it's triggered to load more data.
     *
     * If the condition below is not met, the error is ignored.
     */
    override fun invoke() {
        // A lastNotificationId of zero or below marks the initial load, so no error screen
        // appears.
        if (lastNotificationId > 0) {
            view.displayErrorScreen()
        }
    }
}
