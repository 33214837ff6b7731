/*
 * Purchase analytics event whose name embeds the origin: origin "store" yields
 * "bought-cpp-boosts-store".
 */
package com.minevex.her.models.analytics

data class ConsumablesEventBoostBought(val origin: String, val productId: String) :
    AnalyticsEvent(eventName = "bought-cpp-boosts-$origin")
