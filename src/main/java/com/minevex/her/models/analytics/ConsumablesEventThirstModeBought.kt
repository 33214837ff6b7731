/*
 * Purchase event named bought-cpp-boosts-<origin>, also carrying the bought product id.
 */
package com.minevex.her.models.analytics

data class ConsumablesEventThirstModeBought(
    val origin: String,
    val productId: String,
) : AnalyticsEvent("bought-cpp-boosts-$origin")
