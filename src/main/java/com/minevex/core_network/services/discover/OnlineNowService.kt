/*
 * Retrofit endpoint that fetches one page of profiles currently online, with the same distance,
 * age and page filters as the nearby call.
 */
package com.minevex.core_network.services.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OnlineNowService {

    /**
     * The entity tag goes in a header named differently from the one the nearby call uses.
     */
    @GET("/v4/profiles_online")
    suspend fun getOnlineNowProfiles(
        @Query("max_distance") maxDistance: Int?,
        @Query("min_age") minAge: Int?,
        @Query("page") page: Int?,
        @Header("x-nearby-etag") eTag: String?
    ): Response<List<GsonNewProfile>>

}
