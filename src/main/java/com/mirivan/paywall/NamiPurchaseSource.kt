package com.mirivan.paywall

/**
 * Where a purchase was started: from a Nami campaign paywall, the store itself, or unknown.
 */
enum class NamiPurchaseSource {
    CAMPAIGN,
    MARKETPLACE,
    UNKNOWN
}
