/*
 * Passes a name defaulting to "exit-chats" and secondsSpent to TimeEvent; secondsSpent has no
 * default, so it is passed by name when the name is left out.
 */
package com.minevex.her.models.analytics

data class EventExitConversations(
    override val eventName: String = "exit-chats",
    val secondsSpent: Int
) : TimeEvent(eventName, secondsSpent)
