/*
 * Retrofit endpoint that lists profiles which liked the current user, paged by offset and limit.
 */
package com.minevex.core_network.services.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WhoLikedMeService {

    @GET("/v4/profiles_liked_me")
    suspend fun getWhoLikedMeProfiles(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Response<List<GsonNewProfile>>
}
