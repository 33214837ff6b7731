/*
 * Analytics event with no extra fields; unlike most siblings, its default name uses underscores.
 */
package com.minevex.her.models.analytics

data class EventFriendsTabSelected(
    override val eventName: String = "friends_tab_selected"
) : AnalyticsEvent(eventName)
