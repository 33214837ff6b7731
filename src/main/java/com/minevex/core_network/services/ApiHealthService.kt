/*
 * Checks API health at the check path, resolved under the base URL's path.
 */
package com.minevex.core_network.services

import com.minevex.her.models.OkResponse
import retrofit2.http.GET

interface ApiHealthService {

    @GET("check")
    suspend fun checkServerHealth(): OkResponse
}
