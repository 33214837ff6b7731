/*
 * Retrofit interface that fetches the A/B test set from /v4/abtests.
 */
package com.example.core_network.services

import com.minevex.her.models.abtests.GsonABTests
import retrofit2.http.GET

interface AbTestService {

    @GET("/v4/abtests")
    suspend fun abTests(): GsonABTests

}
