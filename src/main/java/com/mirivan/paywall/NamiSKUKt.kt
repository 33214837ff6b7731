/*
 * Resolves one named template variable for a SKU into a display value, choosing the source by
 * store. An attached Amazon product is checked first, then Google Play product details, and a SKU
 * with neither only answers "invalid" and "unavailable", and only once Nami is initialized. The
 * same variable names are handled in both store branches, but each maps them onto its own product
 * model, through the smarttext helpers and the billing extension functions. The referenceId serves
 * two roles: the price-comparison variables use it to find another SKU in skus, and the promo
 * variables use it to pick a Google subscription offer.
 */
package com.mirivan.paywall

import com.android.billingclient.api.BillingClient
import com.mirivan.Nami
import com.mirivan.paywall.smarttext.DurationInMonths
import com.mirivan.paywall.smarttext.MonthCounter
import com.mirivan.paywall.smarttext.PercentageDifferenceFormatter
import com.mirivan.paywall.smarttext.PeriodInMonths
import com.mirivan.paywall.smarttext.PriceCalculator
import com.mirivan.paywall.smarttext.SkuReferenceFinder
import com.mirivan.paywall.smarttext.WeeklyDivisor
import com.mirivan.paywall.smarttext.WeeklyPrice
import com.mirivan.store.StoreState
import com.mirivan.util.extensions.DurationFormatter
import com.mirivan.util.extensions.findBasePlanPhase
import com.mirivan.util.extensions.findSubscriptionOffer
import com.mirivan.util.extensions.getBasePlanBillingPeriod
import com.mirivan.util.extensions.getCurrencyNumberFormat
import com.mirivan.util.extensions.getFormattedPriceValue
import com.mirivan.util.extensions.getFreeTrialBillingPeriod
import kotlin.math.roundToInt

/**
 * Returns a mix of types (formatted strings, booleans, strings passed through from the product, or
 * whatever the smarttext helpers produce), so callers must handle Any? and treat null as "show
 * nothing". The skuName argument is used only for the "name" variable, and skus is searched only
 * when a reference SKU is needed.
 */
internal fun NamiSKU.resolveSkuVariable(
    skuName: String,
    variableName: String,
    referenceId: String,
    skus: List<NamiSKU>
): Any? {
    // Amazon Product Store
    if (amazonProduct != null) {
        // Every case in the Amazon branch returns, so Google details on the same SKU are never
        // consulted once amazonProduct is set. Unknown names and all five introductory variables
        // give null.
        return when (variableName) {
            "introductoryPeriod",
            "introductoryDurationSingular",
            "introductoryPrice",
            "introductoryPeriodNumber",
            "introductoryDuration" -> null
            "duration" -> DurationFormatter
                .formatSubscriptionPeriod(amazonProduct!!.subscriptionPeriod)
            "freeTrialDuration" -> amazonProduct!!.freeTrialPeriod?.let {
                // A missing free-trial period makes the whole variable null rather than an empty
                // string. The singular and period-number variants below behave the same way.
                DurationFormatter.formatSubscriptionPeriod(it)
            }
            "description" -> amazonProduct!!.description
            "percentagePriceDifferenceFromSku" -> PercentageDifferenceFormatter.format(
                amountValue = null,
                amountBillingPeriodInMonths = MonthCounter.monthsOf(amazonProduct!!),
                referenceSkuAmountValue = null,
                referenceSkuBillingPeriodInMonths = SkuReferenceFinder
                    .findSku(referenceId, skus)
                    ?.amazonProduct
                    ?.let { MonthCounter.monthsOf(it) }
            )
            "freeTrialDurationSingular" -> amazonProduct!!.freeTrialPeriod?.let {
                // isSingular is passed to the same formatter used for "freeTrialDuration", so both
                // variables read from the one trial period and differ only in the wording flag.
                DurationFormatter.formatSubscriptionPeriod(it, isSingular = true)
            }
            "promoEligible" -> false
            "introEligible" -> amazonProduct!!.promotions?.firstOrNull() != null
            "period" -> DurationFormatter.formatSubscriptionPeriod(
                amazonProduct!!.subscriptionPeriod,
                isUnitChar = true
            )
            "freeTrialPeriodNumber" -> amazonProduct!!.freeTrialPeriod?.let {
                DurationFormatter.formatSubscriptionPeriod(it, isValueOnly = true)
            }
            "unavailable" -> Nami.refs.unavailable
            "pricePerMonth" -> {
                // the calculated price is not returned for Amazon products
                if (amazonProduct!!.subscriptionPeriod.isNotBlank()) {
                    PriceCalculator.calculatePerMonth(amazonProduct!!)
                }
                null
            }
            "periodNumber" -> DurationFormatter.formatSubscriptionPeriod(
                amazonProduct!!.subscriptionPeriod,
                isValueOnly = true
            )
            "pricePerWeekRounded" -> {
                if (amazonProduct!!.subscriptionPeriod.isNotBlank()) {
                    WeeklyPrice.calculateWeekly(amazonProduct!!)
                }
                null
            }
            "name" -> skuName
            "price" -> amazonProduct!!.price
            "title" -> amazonProduct!!.title
            "freeTrialEligible" -> amazonProduct!!.freeTrialPeriod != null
            "pricePerMonthRounded" -> {
                if (amazonProduct!!.subscriptionPeriod.isNotBlank()) {
                    PriceCalculator.calculatePerMonth(amazonProduct!!)
                }
                null
            }
            "priceDifferenceFromSku" -> {
                PriceCalculator.calculatePerMonth(amazonProduct!!)
                val referenceSku = SkuReferenceFinder.findSku(referenceId, skus)
                if (referenceSku == null || referenceSku.amazonProduct == null) {
                    null
                } else {
                    PriceCalculator
                        .calculatePerMonth(referenceSku.amazonProduct!!)
                    null
                }
            }
            "periodInMonths" -> PeriodInMonths.of(amazonProduct!!)
            "freeTrialPeriod" -> amazonProduct!!.freeTrialPeriod?.let {
                DurationFormatter.formatSubscriptionPeriod(it, isUnitChar = true)
            }
            "durationInMonths" -> DurationInMonths.forProduct(amazonProduct!!)
            "durationInMonthsSingular" -> DurationInMonths.singularForProduct(amazonProduct!!)
            "pricePerDay" -> {
                val subscriptionPeriod = amazonProduct!!.subscriptionPeriod
                if (subscriptionPeriod.isNotBlank()) {
                    // days per subscription period; no daily price is produced for Amazon products
                    when (subscriptionPeriod) {
                        "BiMonthly" -> 60.874
                        "Monthly" -> 30.437
                        "Annually" -> 365.244
                        "SemiAnnually" -> 182.622
                        "SemiAnnual" -> 182.622
                        "Quarterly" -> 91.311
                        "Annual" -> 365.244
                        else -> null
                    }
                }
                null
            }
            "periodNumberInMonths" -> MonthCounter.monthsOf(amazonProduct!!)?.toString()
            "pricePerWeek" -> {
                if (amazonProduct!!.subscriptionPeriod.isNotBlank()) {
                    WeeklyPrice.calculateWeekly(amazonProduct!!)
                }
                null
            }
            "durationSingular" -> DurationFormatter.formatSubscriptionPeriod(
                amazonProduct!!.subscriptionPeriod,
                isSingular = true
            )
            "invalid" -> StoreState.invalidSkus?.contains(amazonProduct!!.sku) == true
            else -> null
        }
    }

    // Google Product Store
    if (productDetails != null) {
        // Each matched Google case returns directly. An unmatched name drops out of this when and,
        // because the fallback branches below hang off productDetails being null, goes straight to
        // the final return null. "promoEligible" is true only when the product has no free trial
        // and an offer matches referenceId.
        when (variableName) {
            "duration" -> return productDetails.getBasePlanBillingPeriod()
                ?.let { DurationFormatter.formatBillingPeriod(period = it) }

            "freeTrialDuration" -> return productDetails.getFreeTrialBillingPeriod()
                ?.let { DurationFormatter.formatBillingPeriod(period = it) }

            "description" -> return productDetails.description
            "percentagePriceDifferenceFromSku" -> run {
                // Both sides are compared in raw priceAmountMicros (the price times one million,
                // so 9.99 becomes 9,990,000) together with their month counts. The unit cancels in
                // the comparison. A missing base plan, a reference SKU that is not found, or a
                // reference without Google details all give null.
                val amountPhase = productDetails?.findBasePlanPhase() ?: return null
                val referenceSku = SkuReferenceFinder.findSku(referenceId, skus)
                val referenceProductDetails = referenceSku?.productDetails ?: return null
                return PercentageDifferenceFormatter.format(
                    amountValue = amountPhase.priceAmountMicros.toDouble(),
                    amountBillingPeriodInMonths = MonthCounter
                        .monthsOf(amountPhase),
                    referenceSkuAmountValue = referenceProductDetails.findBasePlanPhase()
                        ?.priceAmountMicros
                        ?.toDouble(),
                    referenceSkuBillingPeriodInMonths = referenceProductDetails.findBasePlanPhase()
                        ?.let { MonthCounter.monthsOf(it) }
                )
            }
            "freeTrialDurationSingular" -> return productDetails.getFreeTrialBillingPeriod()
                ?.let {
                    // Same trial period as "freeTrialDuration", formatted with the singular flag.
                    DurationFormatter.formatBillingPeriod(
                        period = it, isSingular = true
                    )
                }

            "promoEligible" -> return productDetails.getFreeTrialBillingPeriod() == null &&
                    productDetails.findSubscriptionOffer(referenceId) != null

            "introEligible" -> return false

            "period" -> return productDetails.getBasePlanBillingPeriod()
                ?.let { DurationFormatter.formatBillingPeriod(period = it, isUnitChar = true) }

            "freeTrialPeriodNumber" -> return productDetails.getFreeTrialBillingPeriod()
                ?.let { DurationFormatter.formatBillingPeriod(period = it, isValueOnly = true) }

            "unavailable" -> return Nami.refs.unavailable

            "pricePerMonth" -> {
                // Subscriptions without a base-plan phase (for example one-time products) have no
                // monthly price.
                val phase = productDetails.findBasePlanPhase() ?: return null
                // Normalises the ISO 8601 billing period to one month by dividing by its month
                // count, so P3M at 29.97 gives 9.99 and P1Y at 119.88 gives 9.99. Periods outside
                // these five, such as P1W, return null instead of a misleading figure.
                val monthlyPrice = when (phase.billingPeriod) {
                    "P1M" -> phase.getFormattedPriceValue()
                    "P3M" -> phase.getFormattedPriceValue() / 3
                    "P6M" -> phase.getFormattedPriceValue() / 6
                    "P1Y" -> phase.getFormattedPriceValue() / 12
                    "P2M" -> phase.getFormattedPriceValue() / 2
                    else -> return null
                }
                // The phase's own currency format is used, so the symbol and decimals match the
                // store's price.
                return phase.getCurrencyNumberFormat()
                    .format(monthlyPrice)
            }

            "promoPeriod" -> return productDetails.findSubscriptionOffer(referenceId)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.firstOrNull()
                ?.billingPeriod
                ?.let { DurationFormatter.formatBillingPeriod(period = it, isUnitChar = true) }

            "periodNumber" -> return productDetails.getBasePlanBillingPeriod()?.let {
                DurationFormatter.formatBillingPeriod(
                    period = it,
                    isValueOnly = true
                )
            }

            "pricePerWeekRounded" -> run {
                // WeeklyDivisor decides how many weeks the base-plan period spans. If it has no
                // divisor for the period, the variable is null.
                val phase = productDetails?.findBasePlanPhase() ?: return null
                val pricePerWeek = phase.getFormattedPriceValue() / (
                        WeeklyDivisor.divisor(phase)
                            ?: return null
                        )
                // roundToInt rounds halves upward (2.5 becomes 3 and 2.49 becomes 2). Converting
                // back to Double lets the currency format print it, for example 3 becomes "3.00"
                // under a two-decimal format.
                val roundedPricePerWeek = pricePerWeek.roundToInt().toDouble()

                return phase.getCurrencyNumberFormat().format(roundedPricePerWeek)
            }
            "name" -> return skuName
            "price" -> {
                // Subscriptions take the base-plan phase price, while any other product type takes
                // the one-time purchase offer. Either path yields null when that offer data is
                // absent.
                if (productDetails.productType == BillingClient.ProductType.SUBS) {
                    return productDetails.findBasePlanPhase()?.formattedPrice
                } else {
                    return productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                }
            }
            "promo" -> return productDetails.findSubscriptionOffer(referenceId)?.offerId

            "title" -> return productDetails.title

            "freeTrialEligible" -> return productDetails.getFreeTrialBillingPeriod() != null

            "pricePerMonthRounded" -> {
                // Same month division as "pricePerMonth" above, with the same five supported
                // periods.
                val phase = productDetails.findBasePlanPhase() ?: return null
                val monthlyPrice = when (phase.billingPeriod) {
                    "P1M" -> phase.getFormattedPriceValue()
                    "P3M" -> phase.getFormattedPriceValue() / 3
                    "P6M" -> phase.getFormattedPriceValue() / 6
                    "P1Y" -> phase.getFormattedPriceValue() / 12
                    "P2M" -> phase.getFormattedPriceValue() / 2

                    else -> return null
                }
                // Rounded to a whole unit before formatting: P1Y at 59.99 gives 4.999 per month,
                // which becomes 5.
                val roundedMonthlyPrice = monthlyPrice.roundToInt().toDouble()

                return phase.getCurrencyNumberFormat().format(roundedMonthlyPrice)
            }

            "priceDifferenceFromSku" -> return run {
                // Gives the reference SKU's amount minus this SKU's amount, so a positive result
                // means the reference costs more. With a reference of 10 and this SKU at 7, the
                // result is 3 in this SKU's currency format. The local returns inside run leave
                // the whole function.
                val amountPhase = productDetails?.findBasePlanPhase() ?: return null
                val referenceSku = SkuReferenceFinder.findSku(referenceId, skus)
                val referenceProductDetails = referenceSku?.productDetails
                    ?: return null
                val amountPhasePriceValue =
                    PriceCalculator.amount(amountPhase)
                val referencePhasePriceValue =
                    referenceProductDetails.findBasePlanPhase()?.let {
                        PriceCalculator.amount(it)
                    }
                // Only this SKU's phase supplies the currency format; the reference phase's format
                // is not consulted.
                val format = amountPhase.getCurrencyNumberFormat()

                return if (amountPhasePriceValue == null || referencePhasePriceValue == null) {
                    // NOTE: Display nothing when there is an error
                    null
                } else (format.format(referencePhasePriceValue - amountPhasePriceValue))
            }

            "periodInMonths" -> return productDetails.findBasePlanPhase()
                ?.let { PeriodInMonths.of(it) }

            "promoDuration" -> return productDetails.findSubscriptionOffer(referenceId)
                ?.pricingPhases
                ?.pricingPhaseList
                ?.firstOrNull()
                ?.billingPeriod
                ?.let { DurationFormatter.formatBillingPeriod(period = it) }

            "freeTrialPeriod" -> return productDetails.getFreeTrialBillingPeriod()
                ?.let { DurationFormatter.formatBillingPeriod(period = it, isUnitChar = true) }

            "durationInMonths" -> return run {
                // P1M is formatted as singular and the other four supported periods as plural. Any
                // other period, or a missing base plan, gives null.
                val phase = productDetails?.findBasePlanPhase() ?: return null
                when (phase.billingPeriod) {
                    "P1M" -> DurationFormatter.formatBillingPeriod(
                        period = phase.billingPeriod,
                        isSingular = true
                    )
                    "P1Y",
                    "P2M",
                    "P3M",
                    "P6M",
                    -> DurationFormatter.formatBillingPeriod(
                        period = phase.billingPeriod,
                        isSingular = false
                    )
                    else -> null
                }
            }

            "promoPrice" -> {
                // The reference id chooses the subscription offer, as for the other promo
                // variables.
                val phase = productDetails.findSubscriptionOffer(referenceId)?.pricingPhases?.pricingPhaseList?.firstOrNull() ?: return null
                // The price shown is the first pricing phase of the offer chosen by referenceId,
                // which is the same phase "promoPeriod" and "promoDuration" read their billing
                // period from.
                return phase.formattedPrice
            }

            "durationInMonthsSingular" -> return run {
                // Unlike "durationInMonths", all five supported periods use the singular form
                // here.
                val phase = productDetails?.findBasePlanPhase() ?: return null
                when (phase.billingPeriod) {
                    "P1M",
                    "P1Y",
                    "P2M",
                    "P3M",
                    "P6M",
                    -> DurationFormatter.formatBillingPeriod(
                        period = phase.billingPeriod,
                        isSingular = true
                    )
                    else -> null
                }
            }

            "promoPeriodNumber" -> return productDetails.findSubscriptionOffer(referenceId)?.pricingPhases
                ?.pricingPhaseList
                ?.firstOrNull()
                ?.recurrenceMode

            "pricePerDay" -> {
                // Divides by a fixed day count per period, the same values the Amazon day table
                // uses. P1Y at 73.05 gives about 0.20 per day, and unsupported periods give null.
                val phase = productDetails.findBasePlanPhase() ?: return null
                val amountValue = phase.getFormattedPriceValue()
                val dailyPrice = when (phase.billingPeriod) {
                    "P1M" -> amountValue / 30.437
                    "P1Y" -> amountValue / 365.244
                    "P2M" -> amountValue / 60.874
                    "P3M" -> amountValue / 91.311
                    "P6M" -> amountValue / 182.622
                    else -> return null
                }

                return phase.getCurrencyNumberFormat().format(dailyPrice)
            }

            "periodNumberInMonths" -> return run {
                val phase = productDetails?.findBasePlanPhase() ?: return null
                // A null month count stays null instead of becoming the string "null".
                MonthCounter.monthsOf(phase)?.toString()
            }

            "pricePerWeek" -> {
                val phase = productDetails.findBasePlanPhase() ?: return null
                val amountValue = phase.getFormattedPriceValue()
                // Unlike "pricePerWeekRounded", the quotient is formatted without rounding. A
                // period WeeklyDivisor does not know returns null before any division.
                val weeks = WeeklyDivisor.divisor(phase)
                val pricePerWeek = (amountValue / (weeks ?: return null))

                return phase.getCurrencyNumberFormat().format(pricePerWeek)
            }

            "durationSingular" -> return productDetails.getBasePlanBillingPeriod()
                ?.let {
                    DurationFormatter.formatBillingPeriod(
                        period = it, isSingular = true
                    )
                }

            "invalid" -> return StoreState.invalidSkus?.contains(productDetails.productId) == true
        }
    } else if (variableName == "invalid" && Nami.isInitialized()) {
        // The fallback runs only for a SKU with neither store's product. While the store is
        // flagged unavailable, the SKU is never reported invalid.
        if (Nami.refs.unavailable) {
            return false
        } else {
            // Only an explicit true for availableSkus short-circuits to false. A missing load
            // event or a false value moves on to the invalid-SKU set.
            val availableSkus = Nami.refs.productLoadEvent.value?.availableSkus
            if (availableSkus != true) {
                val invalidSkus = StoreState.invalidSkus
                if (invalidSkus == null) {
                    // No invalid-SKU set has been recorded, so validity is unknown and null is
                    // returned.
                    return null
                }
                val currentSkus = skus.map { it.skuId }
                return invalidSkus.union(currentSkus.toSet()).isNotEmpty()
            } else {
                return false
            }
        }
    } else if (variableName == "unavailable" && Nami.isInitialized()) {
        // With no store product attached, "unavailable" still reflects the global flag once Nami
        // is initialized.
        return Nami.refs.unavailable
    }

    // Reached by unmatched Google variable names, and by SKUs without any store product whose
    // variable is not one of the two fallbacks or whose Nami instance is not initialized.
    return null
}
