/*
 * Analytics event for a message-friend click; carries a userId alongside the overridable name.
 */
package com.minevex.her.models.analytics

data class EventMessageFriendClicked(
    override val eventName: String = "message-friend-profile",
    val userId: Long
) : AnalyticsEvent(eventName)
