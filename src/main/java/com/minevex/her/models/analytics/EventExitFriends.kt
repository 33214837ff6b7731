/*
 * Timed analytics event that passes its name and secondsSpent on to TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitFriends(
    override val eventName: String = "exit-friends-profile",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
