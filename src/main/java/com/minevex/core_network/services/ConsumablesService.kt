/*
 * Retrofit contract for consumables: listing products, recording a purchase, activating a boost
 * and applying a superlike campaign. Bodies are returned directly, so non-2xx replies throw
 * HttpException.
 */
package com.minevex.core_network.services

import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.ConsumableProductsResponse
import com.minevex.her.models.consumables.ConsumablePurchaseForm
import com.minevex.her.models.consumables.ConsumablePurchaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConsumablesService {

    @GET("/v4/iap/google/consumables")
    suspend fun consumableProducts(): ConsumableProductsResponse

    @POST("/v4/iap/google/consumables")
    suspend fun purchaseConsumable(@Body purchaseForm: ConsumablePurchaseForm): ConsumablePurchaseResponse

    @POST("/v4/boosts")
    suspend fun activateBoost(): ActivateBoostResponse

    /**
     * With no leading slash this path resolves under the base URL's path; the map is serialized as
     * the request body.
     */
    @POST("v4/superlikes/credits")
    suspend fun applySuperlikeCampaign(@Body params: Map<String, String>): ActivateBoostResponse

}
