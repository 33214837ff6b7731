package com.mirivan.billing

import com.android.billingclient.api.ProductDetails

/**
 * A purchase to report to Nami, with what its store tells about it.
 */
internal sealed class TransactionInfo {
    abstract val purchase: NamiPurchase
}

internal data class AmazonTransactionInfo(
    override val purchase: NamiPurchase,
    val transactionId: String,
    val price: String,
    val userId: String,
    val marketplace: String
) : TransactionInfo()

internal data class GoogleTransactionInfo(
    override val purchase: NamiPurchase,
    val productDetails: ProductDetails
) : TransactionInfo()
