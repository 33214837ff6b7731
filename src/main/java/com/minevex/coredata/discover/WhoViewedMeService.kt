/*
 * Retrofit interface for the viewed-me endpoint, a parameterless GET returning the raw profile
 * list.
 */
package com.minevex.coredata.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET

interface WhoViewedMeService {

    @GET("/v4/profiles/views")
    suspend fun getWhoViewedMeProfiles(): Response<List<GsonNewProfile>>

    companion object {
        const val WHO_VIEWED_ME = "x-views-etag"
    }
}
