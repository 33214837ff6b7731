/*
 * Retrofit endpoint that returns, in one unpaged call, the profiles that viewed the current user.
 */
package com.minevex.core_network.services.discover

import com.minevex.her.models.profiles.GsonNewProfile
import retrofit2.Response
import retrofit2.http.GET

interface WhoViewedMeService {

    @GET("/v4/profiles/views")
    suspend fun getWhoViewedMeProfiles(): Response<List<GsonNewProfile>>

}
