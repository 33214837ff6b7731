/*
 * Declares Retrofit endpoints for boosts that return RxJava 1 Observables: one reads the ledger,
 * one consumes a boost, and one applies a credit using a body of string pairs.
 */
package com.minevex.her.thirstmode

import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.models.consumables.LedgerItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Observable

@Deprecated("Use ConsumablesService in core-network")
interface ConsumablesAPI {
    @GET("v4/boosts/ledger")
    fun getLedger(): Observable<List<LedgerItem>>

    @POST("/v4/boosts")
    fun consumeBoost(): Observable<ActivateBoostResponse>

    @POST("v4/boosts/credits")
    fun applyCredit(@Body params: Map<String, String>): Observable<ActivateBoostResponse>
}
