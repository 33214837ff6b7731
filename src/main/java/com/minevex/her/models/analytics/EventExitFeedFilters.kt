/*
 * Timed exit event whose name defaults to "exit-feed-filters"; the name and seconds go to
 * TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitFeedFilters(
    override val eventName: String = "exit-feed-filters",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
