package com.mirivan.paywall.smarttext

import com.amazon.device.iap.model.Product
import com.android.billingclient.api.ProductDetails
import com.mirivan.paywall.NamiSKU
import com.mirivan.util.extensions.DurationFormatter
import com.mirivan.util.extensions.getFormattedPriceValue
import kotlin.math.roundToInt

/**
 * Length of a billing period in whole months: "P1Y" is 12, "P3M" is 3. Null for periods counted
 * in days or weeks, or not understood.
 */
internal object MonthCounter {
    fun monthsOf(period: String?): Int? {
        val match = Regex("^P(\\d+)([MY])$").find(period ?: return null) ?: return null
        val count = match.groupValues[1].toInt()
        return if (match.groupValues[2] == "Y") count * 12 else count
    }

    fun monthsOf(phase: ProductDetails.PricingPhase): Int? = monthsOf(phase.billingPeriod)

    fun monthsOf(product: Product): Int? =
        product.subscriptionPeriod?.let { DurationFormatter.toBillingPeriod(it) }?.let { monthsOf(it) }
}

/**
 * The billing period spelled in months, e.g. "12 months" for a yearly period.
 */
internal object PeriodInMonths {
    fun of(phase: ProductDetails.PricingPhase): String? = format(MonthCounter.monthsOf(phase))

    fun of(product: Product): String? = format(MonthCounter.monthsOf(product))

    private fun format(months: Int?): String? = months?.let { DurationFormatter.formatBillingPeriod("P${it}M") }
}

/**
 * An Amazon product's period, worded as the Google Play branch words durationInMonths and
 * durationInMonthsSingular.
 */
internal object DurationInMonths {
    fun forProduct(product: Product): String? {
        val period = product.subscriptionPeriod ?: return null
        return DurationFormatter.formatSubscriptionPeriod(period, isSingular = period == "Monthly")
    }

    fun singularForProduct(product: Product): String? {
        val period = product.subscriptionPeriod ?: return null
        return DurationFormatter.formatSubscriptionPeriod(period, isSingular = true)
    }
}

/**
 * How much cheaper per month an amount is than a reference amount, as a whole percentage such as
 * "25%". Null when a value is missing or a monthly reference price is zero.
 */
internal object PercentageDifferenceFormatter {
    fun format(
        amountValue: Double?,
        amountBillingPeriodInMonths: Int?,
        referenceSkuAmountValue: Double?,
        referenceSkuBillingPeriodInMonths: Int?
    ): String? {
        if (amountValue == null || referenceSkuAmountValue == null) return null
        if (amountBillingPeriodInMonths == null || referenceSkuBillingPeriodInMonths == null) return null
        if (amountBillingPeriodInMonths == 0 || referenceSkuBillingPeriodInMonths == 0) return null
        val monthly = amountValue / amountBillingPeriodInMonths
        val referenceMonthly = referenceSkuAmountValue / referenceSkuBillingPeriodInMonths
        if (referenceMonthly == 0.0) return null
        return "${((referenceMonthly - monthly) / referenceMonthly * 100).roundToInt()}%"
    }
}

/**
 * Prices as numbers: a Google Play phase's amount, and an Amazon product's price per month.
 */
internal object PriceCalculator {
    fun amount(phase: ProductDetails.PricingPhase): Double? =
        phase.takeIf { it.priceAmountMicros >= 0 }?.getFormattedPriceValue()

    fun calculatePerMonth(product: Product): Double? {
        val months = MonthCounter.monthsOf(product) ?: return null
        return parsePrice(product.price)?.div(months)
    }

    /**
     * Reads the number out of a localized price such as "$9.99" or "9,99 €".
     */
    fun parsePrice(price: String?): Double? =
        price?.filter { it.isDigit() || it == '.' || it == ',' }?.replace(',', '.')?.toDoubleOrNull()
}

/**
 * Number of weeks in a billing period, from the average month of 30.437 days.
 */
internal object WeeklyDivisor {
    fun divisor(period: String?): Double? = when (period) {
        "P1W" -> 1.0
        "P2W" -> 2.0
        "P4W" -> 4.0
        "P1M" -> 30.437 / 7
        "P2M" -> 60.874 / 7
        "P3M" -> 91.311 / 7
        "P6M" -> 182.622 / 7
        "P1Y" -> 365.244 / 7
        else -> null
    }

    fun divisor(phase: ProductDetails.PricingPhase): Double? = divisor(phase.billingPeriod)
}

/**
 * An Amazon product's price per week.
 */
internal object WeeklyPrice {
    fun calculateWeekly(product: Product): Double? {
        val weeks = WeeklyDivisor.divisor(product.subscriptionPeriod?.let { DurationFormatter.toBillingPeriod(it) })
            ?: return null
        return PriceCalculator.parsePrice(product.price)?.div(weeks)
    }
}

/**
 * The SKU a smart text reference names, by its name or its product id.
 */
internal object SkuReferenceFinder {
    fun findSku(referenceId: String, skus: List<NamiSKU>): NamiSKU? =
        skus.firstOrNull { it.name == referenceId } ?: skus.firstOrNull { it.skuId == referenceId }
}
