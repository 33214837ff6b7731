/*
 * Analytics event for an add-friend click; carries a userId alongside the overridable name.
 */
package com.minevex.her.models.analytics

data class EventAddFriendClicked(
    override val eventName: String = "add-friend-profile",
    val userId: Long
) : AnalyticsEvent(eventName)
