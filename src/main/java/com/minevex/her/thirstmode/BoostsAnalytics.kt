/*
 * Sends boost-related analytics events: each public track method builds an event name, three of
 * them from a fixed prefix plus the caller's type, and passes it with the shared parameters to
 * sendEvent, which packs them into one map and posts a single dynamic JSON event through the
 * injected tracker.
 */
package com.minevex.her.thirstmode

import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import javax.inject.Inject

class BoostsAnalytics @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackModalOpen(
        source: String, remaining: Int, active: Boolean
    ) {
        sendEvent("open-boost-modal", source, remaining, active)
    }

    fun trackPaywallOpen(
        source: String, type: String, remaining: Int, active: Boolean
    ) {
        // For example, type "boost" yields the event name "open-cpp-boost".
        sendEvent(
            "open-cpp-$type", source, remaining, active
        )
    }

    fun trackConsumableSelected(
        source: String, type: String, productId: String? = null, remaining: Int, active: Boolean
    ) {
        sendEvent(
            "selected-cpp-$type",
            source,
            remaining,
            active,
            productId
        )
    }

    fun trackConsumableBought(
        source: String, type: String, productId: String? = null, remaining: Int, active: Boolean
    ) {
        sendEvent(
            "bought-cpp-$type",
            source,
            remaining,
            active,
            productId
        )
    }

    private fun sendEvent(
        name: String, source: String, remaining: Int, active: Boolean, productId: String? = null
    ) {
        val map =
            mutableMapOf("source" to source, "credits_remaining" to remaining, "active_boost" to active)

        // product_id is added only when a productId is given, so the map never holds a null value.
        productId?.let {
            map["product_id"] = it
        }

        analyticsTracker.sendJsonEvent(AnalyticsEventDynamic(name, map))
    }
}
