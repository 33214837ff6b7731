package com.minevex.her.extensions

import com.android.billingclient.api.SkuDetails
import com.minevex.her.models.subscription.BillableProduct

/**
 * Positional mapping, so this order must match BillableProduct's parameters; priceAmountMicros is
 * micro-units, e.g. 4.99 arrives as 4990000.
 */
fun SkuDetails.toBillableProduct() = BillableProduct(
    sku,
    type,
    price,
    priceAmountMicros,
    priceCurrencyCode,
    title,
    description,
    // SkuDetails carry no CRM offer, which BillableProduct marks with an empty code.
    ""
)
