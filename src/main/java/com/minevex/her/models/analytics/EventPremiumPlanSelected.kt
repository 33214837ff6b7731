/*
 * Plan-selection event where a null or blank source leaves the plain "premium-plan-selected" name,
 * and source "home" yields "premium-plan-selected-home".
 */
package com.minevex.her.models.analytics

data class EventPremiumPlanSelected(
    val source: String?,
    val productId: String,
    val price: String,
    val currency: String,
    val tier: String? = null,
) : AnalyticsEvent(
    eventName = "premium-plan-selected" +
            if (source.isNullOrBlank()) "" else "-${source}"
)
