package com.mirivan.util.extensions

/**
 * Formats store billing periods for paywall smart text. Google Play gives ISO 8601 periods such as
 * "P1M" or "P1Y"; the Amazon Appstore gives names such as "Monthly" or "Annually".
 */
internal object DurationFormatter {
    private val amazonPeriods = mapOf(
        "Weekly" to "P1W",
        "BiWeekly" to "P2W",
        "Monthly" to "P1M",
        "BiMonthly" to "P2M",
        "Quarterly" to "P3M",
        "SemiAnnually" to "P6M",
        "SemiAnnual" to "P6M",
        "Annually" to "P1Y",
        "Annual" to "P1Y"
    )
    private val units = mapOf('D' to "day", 'W' to "week", 'M' to "month", 'Y' to "year")

    /**
     * Gives "3 months" by default, the count alone ("3") with [isValueOnly], the unit alone
     * ("months") with [isUnitChar], and the unit unpluralized ("3 month") with [isSingular].
     * Null for a period that is not a single count of days, weeks, months or years.
     */
    fun formatBillingPeriod(
        period: String,
        isSingular: Boolean = false,
        isUnitChar: Boolean = false,
        isValueOnly: Boolean = false
    ): String? {
        val match = Regex("^P(\\d+)([DWMY])$").find(period) ?: return null
        val count = match.groupValues[1].toInt()
        val unit = units.getValue(match.groupValues[2][0])
        val unitText = if (count == 1 || isSingular) unit else unit + "s"
        return when {
            isValueOnly -> count.toString()
            isUnitChar -> unitText
            else -> "$count $unitText"
        }
    }

    /**
     * Formats an Amazon subscription period the same way as [formatBillingPeriod].
     */
    fun formatSubscriptionPeriod(
        period: String,
        isSingular: Boolean = false,
        isUnitChar: Boolean = false,
        isValueOnly: Boolean = false
    ): String? = toBillingPeriod(period)?.let { formatBillingPeriod(it, isSingular, isUnitChar, isValueOnly) }

    /**
     * The ISO 8601 period of an Amazon period name, or null for a name not listed.
     */
    fun toBillingPeriod(amazonPeriod: String): String? = amazonPeriods[amazonPeriod]
}
