/*
 * Declares the suspend data operations for consumable products, their purchase and campaign use,
 * each returning its outcome as a Result.
 */
package com.minevex.coredata.consumable

import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.ConsumableProductsResponse
import kotlin.Pair

interface ConsumablesRepository {
    suspend fun getConsumableProducts(): Result<ConsumableProductsResponse>
    /**
     * Each pair holds a product id first and a purchase token second.
     */
    suspend fun purchaseConsumable(pairOfProductIdAndPurchaseToken: List<Pair<String, String>>): Result<Unit>

    suspend fun applyCampaign(campaignId: String): Result<ActivateBoostResponse>
}
