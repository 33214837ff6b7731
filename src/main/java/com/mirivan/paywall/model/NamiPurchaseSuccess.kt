/*
 * Describes a completed purchase for each store. Both variants carry the purchased product plus
 * that store's receipt details, so callers can branch with an exhaustive when.
 */
package com.mirivan.paywall.model

import com.mirivan.paywall.NamiSKU

sealed class NamiPurchaseSuccess(open val product: NamiSKU) {

    data class GooglePlay(
        override val product: NamiSKU,
        val orderId: String,
        val purchaseToken: String
    ) : NamiPurchaseSuccess(product)

    data class Amazon(
        override val product: NamiSKU,
        val receiptId: String,
        val localizedPrice: String,
        val userId: String,
        val marketplace: String
    ) : NamiPurchaseSuccess(product)
}
