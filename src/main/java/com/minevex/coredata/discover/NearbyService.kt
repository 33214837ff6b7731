/*
 * Retrofit definition of GET /v4/nearby, returning the raw Response so callers can read headers
 * and status as well as the profile list.
 */
package com.minevex.coredata.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NearbyService {

    companion object{
        /**
         * The response header read for responseETag. Requests send their ETag in x-nearby-if-match.
         */
        const val NEARBY_E_TAG = "X-Nearby-ETag"
    }
    /**
     * Retrofit omits any null query parameter or header from the request.
     */
    @GET("/v4/nearby")
    suspend fun getNearByProfiles(
        @Query("max_distance") maxDistance: Int?,
        @Query("min_age") minAge: Int?,
        @Query("page") page: Int?,
        @Header("x-nearby-if-match") eTag: String?
    ): Response<List<GsonNewProfile>>
}
