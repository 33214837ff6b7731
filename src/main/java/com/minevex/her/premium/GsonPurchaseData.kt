/*
 * Gson payload that pairs a purchase's raw data and signature with an optional voucher, built from
 * ProductPurchaseData by fromPurchaseData.
 */
package com.minevex.her.premium

import com.minevex.her.models.subscription.ProductPurchaseData

data class GsonPurchaseData(
    val purchase_data: Any,
    val signature: String,
    val voucher: String?
) {
    companion object {
        /**
         * JvmStatic lets Java callers invoke fromPurchaseData directly on GsonPurchaseData instead
         * of through Companion.
         */
        @JvmStatic
        fun fromPurchaseData(
            productPurchaseData: ProductPurchaseData,
            voucher: String?
        ): GsonPurchaseData {
            return GsonPurchaseData(
                purchase_data = productPurchaseData.purchaseData,
                signature = productPurchaseData.signature,
                voucher = voucher
            )
        }
    }
}
