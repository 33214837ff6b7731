/*
 * Retrofit contract for profile data: reading and patching properties by id, loading a profile by
 * username or id, fetching extended profiles and skipping a recommended profile. Every call
 * returns Response, so HTTP errors surface through isSuccessful rather than exceptions.
 */
package com.minevex.core_network.services

import com.minevex.com.core_dto.GsonIdRecommender
import com.minevex.com.core_dto.GsonSimpleResponse
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.profiles.GsonMeetProfiles
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.GsonProfileProperty
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProfileService {

    /**
     * The value fills the property_id path segment.
     */
    @GET("/v4/properties/{property_id}")
    suspend fun getPropertyById(@Path("property_id") propertyId: Int): Response<GsonProfileProperty>

    /**
     * Patches the property and answers with the whole updated profile.
     */
    @PATCH("/v4/properties/{property_id}")
    suspend fun updatePropertyById(@Path("property_id") propertyId: Int, @Body propertyValues: GsonPropertyValues): Response<GsonNewProfile>

    @GET("/v4/profiles/{username}/username")
    suspend fun profileByUsername(@Path("username") username: String): Response<GsonNewProfile>

    @GET("/v4/profiles/{profile_id}")
    suspend fun getProfileById(@Path("profile_id") profileId: Long): Response<GsonNewProfile>

    /**
     * Each map entry becomes one URL-encoded query parameter, so mapOf("limit" to "10") sends
     * ?limit=10.
     */
    @GET("/v4/profiles_extended")
    suspend fun getProfilesExtended(@QueryMap params: Map<String, String>): Response<GsonMeetProfiles>

    @POST("/v4/profiles/skip")
    suspend fun skipProfile(@Body idRecommender: GsonIdRecommender): Response<GsonSimpleResponse>
}
