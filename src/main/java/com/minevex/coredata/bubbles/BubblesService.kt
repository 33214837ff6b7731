/*
 * Retrofit endpoint: a suspend GET of /v4/meet/config decoded into GsonBubblesData.
 */
package com.minevex.coredata.bubbles

import com.minevex.her.models.bubbles.GsonBubblesData
import retrofit2.http.GET

interface BubblesService {

    @GET("/v4/meet/config")
    suspend fun getBubbles(): GsonBubblesData
}
