/*
 * Turns store SKU details and their matching boost product records into carousel items for the
 * consumable paywall. toPaywallItems walks the SKUs in the order given and keeps only those whose
 * sku id is a key in products. It fills each item's quantity, label, price and selection flag.
 * savingsLabel and perBoostPrice do the per-unit arithmetic, both for the "each" price and for the
 * savings percentage.
 */
package com.minevex.her.thirstmode.paywall

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.minevex.coreui.navigator.model.ConsumablePaywallType
import com.minevex.coreui.paywall.PaywallCarouselPriceCard
import com.minevex.her.R
import com.minevex.her.models.consumables.HerBoostProduct
import com.minevex.her.premium.fourproductspaywall.PaywallProductsRecyclerView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

fun toPaywallItems(
    context: Context,
    consumablePaywallType: ConsumablePaywallType,
    products: HashMap<String, HerBoostProduct>,
    skuDetails: List<SkuDetails>
): Array<PaywallProductsRecyclerView.PaywallCarouselItem> {
    // Label resource used when a product's quantity is above 1; the next choice is the label used
    // for a quantity of 1 or less.
    val superlikeOrBoost = if (consumablePaywallType == ConsumablePaywallType.BOOST) {
        R.string.boosts
    } else {
        R.string.wildflower
    }
    val superLikeOrBoostSingle = if (consumablePaywallType == ConsumablePaywallType.BOOST) {
        R.string.boost_unity
    } else {
        R.string.wildflowers
    }
    // The savings baseline pairs the first SKU's price with the smallest product quantity; first()
    // throws on an empty list, so skuDetails and products must both be non-empty.
    val firstItem = skuDetails.first()
    val lastItem = products.values.sortedBy { item -> item.quantity }.first()

    // The index is the SKU's position in skuDetails, counted before unmatched SKUs are dropped, so
    // only the first SKU skips the savings label.
    return skuDetails.mapIndexedNotNull { index, sku ->
        products[sku.sku]?.let { product ->
            PaywallProductsRecyclerView.PaywallCarouselItem(
                save = if (index == 0) {
                    ""
                } else {
                    savingsLabel(
                        context = context,
                        basePriceMicros = firstItem.priceAmountMicros,
                        baseQuantity = lastItem.quantity,
                        currentPriceMicros = sku.priceAmountMicros,
                        currentQuantity = product.quantity
                    )
                },
                periodUnit = product.quantity.toString(),
                periodLabel = if (product.quantity > 1) context.getString(superlikeOrBoost) else context.getString(superLikeOrBoostSingle),
                price = sku.price,
                splitPrice = context.getString(
                    R.string.each,
                    NumberFormat.getCurrencyInstance().apply {
                        // The currency comes from the SKU, while symbol placement and grouping
                        // follow the device's default locale.
                        currency = Currency.getInstance(sku.priceCurrencyCode)
                    }.format(perBoostPrice(sku.priceAmountMicros, product.quantity))
                ),
                isSelected = product.defaultSelection ?: false,
                priceCardUiConfig = if (consumablePaywallType == ConsumablePaywallType.BOOST) PaywallCarouselPriceCard.PriceCardUiConfig.boost else PaywallCarouselPriceCard.PriceCardUiConfig.superLike
            )
        }
    }.toTypedArray()
}

private fun savingsLabel(
    context: Context,
    basePriceMicros: Long,
    baseQuantity: Int,
    currentPriceMicros: Long,
    currentQuantity: Int
): String {
    val basePrice = perBoostPrice(basePriceMicros, baseQuantity)
    val comparisonPrice = perBoostPrice(currentPriceMicros, currentQuantity)

    // Percent saved per unit, truncated at each step: a base of 2.00 and a current price of 1.50
    // give 0.50 / 2.00 = 0.2500, then times 100 is 25.
    val save = basePrice
        .subtract(comparisonPrice)
        .divide(basePrice, 4, RoundingMode.DOWN)
        .multiply(BigDecimal(100))
        .setScale(0, RoundingMode.DOWN)

    // Zero or negative savings give an empty label, so an option that costs more per unit shows
    // nothing.
    return if (save > BigDecimal.ZERO) {
        context.getString(R.string.paywall_save, save.toPlainString())
    } else {
        ""
    }
}

private fun perBoostPrice(priceMicros: Long, quantity: Int): BigDecimal {
    // Micros are millionths of the currency unit. The exact division to whole units is followed by
    // a split over quantity, truncated to cents, so 4,990,000 micros for 3 gives 4.99 / 3 = 1.66.
    // A quantity of 0 makes divide throw.
    return BigDecimal(priceMicros)
        .divide(BigDecimal(1_000_000))
        .divide(BigDecimal(quantity), 2, RoundingMode.DOWN)
}
