/*
 * Purchase-click analytics event: origin "store" yields the name "selected-cpp-boosts-store", plus
 * the product id.
 */
package com.minevex.her.models.analytics

data class ConsumablesEventBoostClickPurchase(val origin: String, val productId: String) :
    AnalyticsEvent(eventName = "selected-cpp-boosts-$origin")
