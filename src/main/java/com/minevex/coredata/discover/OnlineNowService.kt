/*
 * Retrofit definition of GET /v4/profiles_online, taking the same optional distance, age and page
 * filters as the nearby endpoint and returning the raw Response.
 */
package com.minevex.coredata.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OnlineNowService {
    companion object {
        /**
         * The response header read for responseETag. Requests send their ETag in x-nearby-etag.
         */
        const val ONLINE_NOW = "x-online-etag"
    }

    /**
     * A null eTag leaves the header out, as Retrofit skips null header values.
     */
    @GET("/v4/profiles_online")
    suspend fun getOnlineNowProfiles(
        @Query("max_distance") maxDistance: Int?,
        @Query("min_age") minAge: Int?,
        @Query("page") page: Int?,
        @Header("x-nearby-etag") eTag: String?
    ): Response<List<GsonNewProfile>>
}
