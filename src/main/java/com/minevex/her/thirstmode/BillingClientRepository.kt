/*
 * Declares the billing operations a store repository supplies: creating a client with a purchase
 * listener, connecting and disconnecting, querying SKU details, and acknowledging purchases, with
 * failures reported through Result.
 */
package com.minevex.her.thirstmode

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

interface BillingClientRepository {
    val billingClient: BillingClient
    fun initBillingClient(listener: PurchasesUpdatedListener)
    fun isConnected(): Boolean
    suspend fun startConnection(): Boolean
    suspend fun endConnection()
    suspend fun querySkuDetails(
        skus: List<String>
    ): Result<List<SkuDetails>>

    suspend fun acknowledgedPurchaseInPlayStore(
        purchases: List<Purchase>
    ): Result<Unit>
}
