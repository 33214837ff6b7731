/*
 * Timed exit event whose name defaults to "exit-events-profile"; the name and seconds go to
 * TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitEvents(
    override val eventName: String = "exit-events-profile",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
