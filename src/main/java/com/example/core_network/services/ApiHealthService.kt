/*
 * Retrofit health check; the path "check" is resolved relative to the base URL.
 */
package com.example.core_network.services

import com.minevex.her.models.OkResponse
import retrofit2.http.GET

interface ApiHealthService {

    @GET("check")
    suspend fun checkServerHealth(): OkResponse
}
