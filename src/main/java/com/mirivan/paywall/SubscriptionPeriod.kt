package com.mirivan.paywall

/**
 * Subscription billing periods, by their ISO 8601 code as Google Play gives them.
 */
enum class SubscriptionPeriod(val code: String, val subscriptionIntervalLabel: String) {
    FOUR_WEEKS("P4W", "4 weeks"),
    WEEKLY("P1W", "week"),
    MONTHLY("P1M", "month"),
    QUARTERLY("P3M", "quarter"),
    HALF_YEAR("P6M", "6 months"),
    ANNUAL("P1Y", "year")
}
