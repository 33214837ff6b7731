/*
 * Event for leaving a review during the trial; its name is forwarded to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class LeaveReview(
    override val eventName: String = "trial_leave_review"
) : AnalyticsEvent(eventName)
