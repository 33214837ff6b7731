/*
 * Event for opening unlock-with-review; equal instances share one eventName under data-class
 * equality.
 */
package com.minevex.her.models.analytics

data class OpenUnlockWithReview(
    override val eventName: String = "open-unlock-with-review"
) : AnalyticsEvent(eventName)
