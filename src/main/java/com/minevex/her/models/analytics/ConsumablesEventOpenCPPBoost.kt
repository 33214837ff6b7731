/*
 * Analytics event for opening boosts, naming it by origin, e.g. "open-cpp-boosts-store".
 */
package com.minevex.her.models.analytics

data class ConsumablesEventOpenCPPBoost(val origin: String) :
    AnalyticsEvent(eventName = "open-cpp-boosts-$origin")
