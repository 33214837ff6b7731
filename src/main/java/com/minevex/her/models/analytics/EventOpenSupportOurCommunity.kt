/*
 * Analytics event for opening community subscription; its only field is the name.
 */
package com.minevex.her.models.analytics

data class EventOpenSupportOurCommunity(
    override val eventName: String = "premium-opened-settings-community-subscription"
) : AnalyticsEvent(eventName)
