/*
 * The event name embeds origin: origin feed gives open-cpp-boosts-feed.
 */
package com.minevex.her.models.analytics

data class ConsumablesEventOpenCPPThirstMode(val origin: String) : AnalyticsEvent("open-cpp-boosts-$origin")
