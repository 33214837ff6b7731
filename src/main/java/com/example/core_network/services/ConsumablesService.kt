/*
 * Retrofit interface for Google Play consumable purchases. The same /v4/iap/google/consumables
 * path takes a POST to submit a purchase form and a GET to list products. Activating a boost is a
 * POST to /v4/boosts with no body.
 */
package com.example.core_network.services

import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.ConsumableProductsResponse
import com.minevex.her.models.consumables.ConsumablePurchaseForm
import com.minevex.her.models.consumables.ConsumablePurchaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConsumablesService {

    @POST("/v4/iap/google/consumables")
    suspend fun purchaseConsumable(
        @Body purchaseForm: ConsumablePurchaseForm
    ): ConsumablePurchaseResponse

    @GET("/v4/iap/google/consumables")
    suspend fun consumableProducts(): ConsumableProductsResponse

    @POST("/v4/boosts")
    suspend fun activateBoost(): ActivateBoostResponse
}
