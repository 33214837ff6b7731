/*
 * Wraps ConsumablesAPI calls for listing consumable products, buying one and activating a boost.
 * Each call goes through safeApiCall with its own error message, and each method returns the
 * response as nullable.
 */
package com.minevex.her.repository

import com.minevex.her.consumables.ActivateBoostResponse
import com.minevex.her.consumables.ConsumableProductsResponse
import com.minevex.her.consumables.ConsumablePurchaseForm
import com.minevex.her.consumables.ConsumablePurchaseResponse
import com.minevex.her.consumables.ConsumablesAPI

class ConsumablesRepository(
    private val apiInterface: ConsumablesAPI
) : BaseRepository() {

    /**
     * Returns whatever safeApiCall yields for the products call, typed as nullable.
     */
    suspend fun getConsumableProducts(): ConsumableProductsResponse? =
        safeApiCall( { apiInterface.consumableProducts() }, "Error loading consumable products")

    suspend fun purchaseConsumable(productID: String, purchasToken: String): ConsumablePurchaseResponse? {
        // The product ID and purchase token are packed into one form object that is sent as the
        // request.
        val purchaseForm = ConsumablePurchaseForm(productID, purchasToken)
        return safeApiCall( { apiInterface.purchaseConsumable(purchaseForm) }, "Error purchasing consumable")
    }

    /**
     * Takes no arguments and uses the same safeApiCall pattern with its own error message.
     */
    suspend fun activateBoost(): ActivateBoostResponse? =
        safeApiCall( {apiInterface.activateBoost() }, "Error activating boost")
}
