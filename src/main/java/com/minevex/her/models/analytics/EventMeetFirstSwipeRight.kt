/*
 * Analytics event whose name defaults to tutorial-swiped-right and goes to AnalyticsEvent.
 */
package com.minevex.her.models.analytics

data class EventMeetFirstSwipeRight(
    override val eventName: String = "tutorial-swiped-right"
) : AnalyticsEvent(eventName)
