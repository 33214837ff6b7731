/*
 * Event for leaving the unlock-with-review screen; its name is passed to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class ExitUnlockWithReview(
    override val eventName: String = "exit-unlock-with-review"
) : AnalyticsEvent(eventName)
