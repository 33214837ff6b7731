/*
 * Contract for premium purchases and prices: an observable of purchase responses, a product list
 * and a localised price both looked up by reason id, and cancelling premium with an id and reason
 * text.
 */
package com.minevex.corecontracts.premium

import com.minevex.her.models.observables.PurchaseObservable
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumProduct

interface ProductPricesRepository {
    fun getPurchaseResponseObservable(): PurchaseObservable
    /**
     * Both lookups can return null, so callers must handle the case where nothing comes back.
     */
    suspend fun getProductList(reasonId: String): List<PremiumProduct>?
    suspend fun getProductPrice(reasonId: String): PremiumPriceLocalised?
    suspend fun cancelPremium(id: String, reason: String)
}
