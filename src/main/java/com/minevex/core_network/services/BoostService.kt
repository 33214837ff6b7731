/*
 * Activates a boost; non-2xx replies arrive inside Response rather than as exceptions.
 */
package com.minevex.core_network.services

import com.minevex.her.models.consumables.ActivateBoostResponse
import retrofit2.Response
import retrofit2.http.POST

interface BoostService {

    @POST("/v4/boosts")
    suspend fun consumeBoost(): Response<ActivateBoostResponse>
}
