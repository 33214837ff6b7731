/*
 * Starts a one-day premium trial with a POST that has no body, relative to the base URL.
 */
package com.example.core_network.services

import com.minevex.her.models.purchase.GsonPurchaseResponse
import retrofit2.http.POST

interface PremiumService {

    @POST("v4/premium/trial1")
    suspend fun activeOneDayTrial(): GsonPurchaseResponse
}
