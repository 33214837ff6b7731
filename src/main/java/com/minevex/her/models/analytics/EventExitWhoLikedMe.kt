/*
 * Analytics event that records seconds spent and passes them with its name to TimeEvent.
 */
package com.minevex.her.models.analytics

data class EventExitWhoLikedMe(
    override val eventName: String = "exit-who-liked-me",
    val secondsSpent: Int
): TimeEvent(eventName, secondsSpent)
