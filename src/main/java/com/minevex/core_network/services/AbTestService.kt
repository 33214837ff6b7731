/*
 * Fetches the A/B test configuration; non-2xx replies throw HttpException.
 */
package com.minevex.core_network.services

import com.minevex.her.models.abtests.GsonABTests
import retrofit2.http.GET

interface AbTestService {

    @GET("/v4/abtests")
    suspend fun abTests(): GsonABTests
}
