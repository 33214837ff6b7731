/*
 * Analytics event for opening friends; its only field is an overridable default name.
 */
package com.minevex.her.models.analytics

data class EventOpenFriends(
    override val eventName: String = "open-friends-profile"
) : AnalyticsEvent(eventName)
