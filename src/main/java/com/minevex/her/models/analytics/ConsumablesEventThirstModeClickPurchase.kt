/*
 * Selection event named selected-cpp-boosts-<origin>, carrying the chosen product id.
 */
package com.minevex.her.models.analytics

data class ConsumablesEventThirstModeClickPurchase(
    val origin: String,
    val productId: String,
) : AnalyticsEvent("selected-cpp-boosts-$origin")
