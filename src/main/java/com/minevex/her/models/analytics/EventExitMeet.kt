/*
 * Timed exit event whose name defaults to "exit-meet"; the name and seconds go to TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitMeet(
    override val eventName: String = "exit-meet",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
