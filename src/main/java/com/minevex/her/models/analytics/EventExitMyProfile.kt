/*
 * Timed exit event whose name defaults to "exit-my-profile"; the name and seconds go to TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitMyProfile(
    override val eventName: String = "exit-my-profile",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
