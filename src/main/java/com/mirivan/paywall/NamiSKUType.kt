package com.mirivan.paywall

import com.squareup.moshi.Json

/**
 * Kind of product a [NamiSKU] sells.
 */
enum class NamiSKUType {
    @Json(name = "one_time_purchase") ONE_TIME_PURCHASE,
    @Json(name = "subscription") SUBSCRIPTION,
    @Json(name = "unknown") UNKNOWN
}
