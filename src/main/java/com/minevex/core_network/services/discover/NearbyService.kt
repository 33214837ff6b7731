/*
 * Retrofit endpoint that fetches one page of nearby profiles, filtered by maximum distance and
 * minimum age.
 */
package com.minevex.core_network.services.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NearbyService {

    /**
     * Retrofit leaves out null query values and null headers, so every filter here is optional.
     */
    @GET("/v4/nearby")
    suspend fun getNearByProfiles(
        @Query("max_distance") maxDistance: Int?,
        @Query("min_age") minAge: Int?,
        @Query("page") page: Int?,
        @Header("x-nearby-if-match") eTag: String?
    ): Response<List<GsonNewProfile>>
}
