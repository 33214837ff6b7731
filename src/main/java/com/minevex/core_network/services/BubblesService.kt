/*
 * Loads the bubbles configuration from the meet config endpoint; non-2xx replies throw.
 */
package com.minevex.core_network.services

import com.minevex.her.models.bubbles.GsonBubblesData
import retrofit2.http.GET

interface BubblesService {

    @GET("/v4/meet/config")
    suspend fun getBubbles(): GsonBubblesData
}
