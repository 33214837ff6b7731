/*
 * Extension functions on Play Billing ProductDetails that pick pricing phases out of a product's
 * offers and turn them into display values. The base-plan lookup takes the first phase of the
 * offer with no offer id. The free-trial lookup goes through findSubscriptionOffer with an empty
 * reference id and takes a zero-priced phase. The period getters return null for non-subscription
 * products, and the price helpers work on a single phase.
 */
package com.mirivan.util.extensions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.mirivan.paywall.SubscriptionPeriod
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal fun ProductDetails.findBasePlanPhase(): ProductDetails.PricingPhase? {
    // An offer with a null offer id counts as the base plan, and only its first phase is returned,
    // or null if it has none.
    val basePlanOffer = subscriptionOfferDetails?.find { it.offerId == null }
    return basePlanOffer?.pricingPhases?.pricingPhaseList?.getOrNull(0)
}

internal fun ProductDetails.findFreeTrialPhase(): ProductDetails.PricingPhase? {
    // An empty reference id selects the first offer that has an offer id, so a trial in any later
    // offer is not found.
    val freeTrialOffer = findSubscriptionOffer("")
    return freeTrialOffer?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }
}

internal fun ProductDetails.findSubscriptionOffer(referenceId: String): ProductDetails.SubscriptionOfferDetails? {
    // A numeric reference id is first tried as an index into the offers that have an offer id,
    // then as an offer id; an empty one picks the first offer that has an offer id.
    return if (referenceId.isNotEmpty()) {
        val indexedOffer = referenceId.toIntOrNull()?.let { index ->
            subscriptionOfferDetails?.filter { it.offerId != null }
                ?.getOrNull(index)
        }
        // With offers base, A and B, reference "1" picks B, while "2" is out of range and falls
        // back to the offer whose id is "2".
        if (indexedOffer != null) {
            indexedOffer
        } else {
            subscriptionOfferDetails?.firstOrNull { it.offerId == referenceId }
        }
    } else {
        subscriptionOfferDetails?.firstOrNull { it.offerId != null }
    }
}

internal fun ProductDetails.getProductCurrencyCode(): String? = when (productType) {
    BillingClient.ProductType.INAPP -> oneTimePurchaseOfferDetails?.priceCurrencyCode
    // The subscription currency comes from the first phase of the first offer, whichever offer
    // that is.
    BillingClient.ProductType.SUBS -> subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull()
        ?.priceCurrencyCode
    else -> null
}

internal fun ProductDetails.PricingPhase.getCurrencyNumberFormat(): NumberFormat {
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    // Allowing zero to two fraction digits prints 4.99 with cents and 5.0 without them.
    currencyFormat.maximumFractionDigits = 2
    currencyFormat.minimumFractionDigits = 0
    val currency = try {
        Currency.getInstance(priceCurrencyCode)
    } catch (e: Exception) {
        Currency.getInstance("USD")
    }
    currencyFormat.currency = currency
    return currencyFormat
}

internal fun ProductDetails.getFreeTrialBillingPeriod(): String? {
    return if (productType == BillingClient.ProductType.SUBS) {
        findFreeTrialPhase()?.billingPeriod
    } else {
        null
    }
}

internal fun ProductDetails.getBasePlanBillingPeriod(): String? {
    return if (productType == BillingClient.ProductType.SUBS) {
        findBasePlanPhase()?.billingPeriod
    } else {
        null
    }
}

/**
 * Prices are stored in micros, so 4,990,000 becomes 4.99.
 */
internal fun ProductDetails.PricingPhase.getFormattedPriceValue() = priceAmountMicros.toDouble() / 1000000.toDouble()

internal fun ProductDetails.PricingPhase.getSubscriptionPeriodEnum(): SubscriptionPeriod? {
    // Any billing period that matches none of these codes yields null.
    return when (billingPeriod) {
        SubscriptionPeriod.FOUR_WEEKS.code -> SubscriptionPeriod.FOUR_WEEKS
        SubscriptionPeriod.WEEKLY.code -> SubscriptionPeriod.WEEKLY
        SubscriptionPeriod.MONTHLY.code -> SubscriptionPeriod.MONTHLY
        SubscriptionPeriod.QUARTERLY.code -> SubscriptionPeriod.QUARTERLY
        SubscriptionPeriod.HALF_YEAR.code -> SubscriptionPeriod.HALF_YEAR
        SubscriptionPeriod.ANNUAL.code -> SubscriptionPeriod.ANNUAL
        else -> null
    }
}
