/*
 * Retrofit declaration of the request for the raw Gson A/B test payload, which ABTestsService
 * converts and caches.
 */
package com.minevex.her.abtests

import com.minevex.her.models.abtests.GsonABTests
import retrofit2.http.GET
import rx.Observable

@Deprecated("Use the AbTestRepository in core-contracts, with coroutine service")
interface RetrofitABTestsService {

    @GET("/v4/abtests")
    fun abTests(): Observable<GsonABTests>
}
