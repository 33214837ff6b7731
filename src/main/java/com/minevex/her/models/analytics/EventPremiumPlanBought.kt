/*
 * Purchase event whose name uses only origin, while product, price, currency and optional tier
 * travel as separate fields.
 */
package com.minevex.her.models.analytics

data class EventPremiumPlanBought(
    val origin: String,
    val productId: String,
    val price: String,
    val currency: String,
    val tier: String? = null,
) : AnalyticsEvent("premium-plan-bought-${origin}")
