/*
 * Timed exit event whose name defaults to "exit-feed"; the name and seconds go to TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitFeed(
    override val eventName: String = "exit-feed",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
