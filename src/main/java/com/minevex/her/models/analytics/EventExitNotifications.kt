/*
 * Timed exit event whose name defaults to "exit-notifications"; the name and seconds go to
 * TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitNotifications(
    override val eventName: String = "exit-notifications",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
