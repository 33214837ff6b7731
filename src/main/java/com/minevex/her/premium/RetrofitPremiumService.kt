/*
 * Declares the premium endpoints as a Retrofit interface returning RxJava 1 Observables, so each
 * request runs only when its Observable is subscribed. Paths starting with "/" resolve from the
 * host root, while the others resolve relative to the base URL's path.
 */
package com.minevex.her.premium

import com.minevex.her.models.purchase.GsonPurchaseResponse
import com.minevex.her.models.subscription.SubscriptionPurchaseResult
import com.minevex.her.profiles.GsonCancelPremiumBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface RetrofitPremiumService {

    @GET("/v4/premium/offerings")
    fun premiumOfferings(@Query("voucher") voucher: String?): Observable<GsonPremiumOfferings>

    @GET("v4/premium/products/mapping")
    fun getMappedPremiumProducts(): Observable<List<GsonPremiumProductsResponse>>

    @GET("v4/premium/cancel")
    fun getCancelPremium(@Query("reason_id") reasonId: String): Observable<List<GsonPremiumProductsResponse>>

    @POST("/v4/premium/purchase")
    fun purchase(@Body purchaseData: GsonPurchaseData): Observable<GsonPurchaseResponse>

    /**
     * Same endpoint as purchase, but the body is a SubscriptionPurchaseResult.
     */
    @POST("/v4/premium/purchase")
    fun announceNamiPurchase(@Body purchaseResult: SubscriptionPurchaseResult): Observable<GsonPurchaseResponse>

    @POST("v4/premium/trial1")
    fun requestOneDayTrial(): Observable<GsonPurchaseResponse>

    @POST("v4/premium/cancel")
    fun cancelPremium(@Body body: GsonCancelPremiumBody): Observable<Unit>
}
