/*
 * Declares the premium-subscription operations behind one interface. Cancellation, localised
 * prices, product details and purchase requests are suspend functions for coroutine callers, while
 * the purchase observable is fetched with a plain call.
 */
package com.minevex.coreui.service

import android.content.Context
import com.minevex.her.models.observables.PurchaseObservable
import com.minevex.her.models.subscription.BillableProduct
import com.minevex.her.models.subscription.BillingService
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumProduct

interface SubscriptionService {

    suspend fun getCancelPremium(reasonId: String): List<PremiumProduct>

    suspend fun cancelPremium(
        id: Int,
        reason: String
    )

    /**
     * Kotlin overrides inherit this default and cannot redeclare it, so every implementation
     * receives the same value when callers omit voucherCode.
     */
    suspend fun getPremiumLocalisedPrices(
        voucherCode: String = ""
    ): List<PremiumPriceLocalised>

    fun getPurchaseResponseObservable(): PurchaseObservable

    suspend fun getProductDetails(
        skuList: List<String>
    ): List<BillableProduct>

    /**
     * Takes the caller's Context and returns a RequestPurchaseResult.
     */
    suspend fun requestPurchaseProduct(
        product: PremiumProduct,
        context: Context
    ): BillingService.RequestPurchaseResult
}
