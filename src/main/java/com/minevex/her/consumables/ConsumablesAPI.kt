/*
 * Retrofit endpoints for boosts and Google consumables, with Rx Observable calls for boost
 * activation and the ledger and suspend calls returning a raw Response for products, purchase and
 * activation.
 */
package com.minevex.her.consumables

import com.minevex.her.models.consumables.LedgerItem

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import rx.Observable

interface ConsumablesAPI {

    @POST("/v4/boosts")
    fun consumeBoost(): Observable<ActivateBoostResponse>

    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL's path.
     */
    @GET("v4/boosts/ledger")
    fun getLedger(): Observable<List<LedgerItem>>

    @GET("/v4/iap/google/consumables")
    suspend fun consumableProducts(): Response<ConsumableProductsResponse>

    @POST("/v4/iap/google/consumables")
    suspend fun purchaseConsumable(@Body purchaseForm: ConsumablePurchaseForm): Response<ConsumablePurchaseResponse>

    @POST("/v4/boosts")
    suspend fun activateBoost(): Response<ActivateBoostResponse>

}
