/*
 * Pairs a premium plan with its store price and derives whole-unit, per-month and formatted
 * figures from the micros price and the plan's duration in days.
 */
package com.minevex.her.models.subscription

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

data class PremiumPriceLocalised(
    val premiumProduct: PremiumProduct,
    val playStoreTitle: String,
    val price: String,
    val playStoreType: String,
    val description: String,
    val currency: String,
    val priceMicros: Long,
    val crmOfferCode: String,
): Serializable {

    private val DAYS_IN_MONTH = 30

    /**
     * One million micros make one whole currency unit.
     */
    private val UNIT_PRICE_MICRO_IN_CENTS: Long = 1000000

    /**
     * Integer division drops the fraction: 4990000 micros gives 4.
     */
    val numericPrice: Long
        get() = this.priceMicros / UNIT_PRICE_MICRO_IN_CENTS

    val durationInDays: Int
        get() = this.premiumProduct.duration

    /**
     * Rounds down: 90 days gives 3, while 29 days gives 0.
     */
    val durationInMonths: Int
        get() = this.durationInDays / DAYS_IN_MONTH

    val formattedMonthlyPrice: String
        get() {
            val decimalPrice = BigDecimal(priceMicros).divide(BigDecimal(UNIT_PRICE_MICRO_IN_CENTS.toLong()))
            // For example, 59990000 micros over 180 days is 59.99 / 6 = 9.998, rounded up to
            // 10.00. A duration under 30 days gives a zero divisor, which throws
            // ArithmeticException.
            val pricePerMonth = decimalPrice.divide(BigDecimal(this.durationInMonths), 2, RoundingMode.UP)

            // Uses the default locale's number style with the symbol taken from the currency code.
            val format = NumberFormat.getCurrencyInstance()
            format.setCurrency(Currency.getInstance(currency))

            return format.format(pricePerMonth)
        }

}
