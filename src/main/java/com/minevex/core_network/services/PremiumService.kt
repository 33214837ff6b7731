/*
 * Retrofit contract to load premium offers, start a one-day trial and cancel premium, all wrapped
 * in Response.
 */
package com.minevex.core_network.services

import com.google.gson.JsonObject
import com.minevex.com.core_dto.GsonPremiumOffers
import com.minevex.her.models.purchase.GsonPurchaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PremiumService {

    @GET("/v4/premium/offerings")
    suspend fun getPremiumOffers(): Response<GsonPremiumOffers>

    /**
     * With no leading slash, this path and the cancel path resolve under the base URL's path.
     */
    @POST("v4/premium/trial1")
    suspend fun activeOneDayTrial(): Response<GsonPurchaseResponse>

    @POST("v4/premium/cancel")
    suspend fun cancelPremium(@Body jsonObject: JsonObject): Response<Unit>
}
