/*
 * Analytics event for selecting a community subscription plan; its only field is the name.
 */
package com.minevex.her.models.analytics

data class EventDonateToSupportOurCommunity(
    override val eventName: String = "premium-plan-selected-settings-community-subscription"
) : AnalyticsEvent(eventName)
