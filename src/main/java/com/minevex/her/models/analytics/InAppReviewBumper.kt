package com.minevex.her.models.analytics

/**
 * Action should only be one of these values:
 * @see ACTION_DISPLAYED
 * @see ACTION_DISMISSED
 * @see ACTION_CONFIRMED
 */
data class InAppReviewBumper(
    override val eventName: String = "review-request-bumper",
    val action: String
) : AnalyticsEvent(eventName) {

    /**
     * These are plain vals rather than const, so Java reaches them through Companion getters and
     * they are not compile-time constants.
     */
    companion object {
        val ACTION_DISPLAYED = "bumper_displayed"
        val ACTION_DISMISSED = "bumper_dismissed"
        val ACTION_CONFIRMED = "bumper_confirmed"
    }
}
