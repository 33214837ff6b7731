/*
 * Analytics event for a bought community subscription; its only field is the name.
 */
package com.minevex.her.models.analytics

data class EventDonateToSupportOurCommunitySuccessPurchase(
    override val eventName: String = "premium-plan-bought-settings-community-subscription"
) : AnalyticsEvent(eventName)
