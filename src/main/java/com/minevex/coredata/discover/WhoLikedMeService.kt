/*
 * Retrofit interface for the liked-me endpoint, with offset and limit sent as query parameters.
 */
package com.minevex.coredata.discover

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

    companion object {
        // Key passed to toDiscoverData along with this service's responses.
        const val WHO_LIKED_ME = "x-likes-you-etag"
    }
}
