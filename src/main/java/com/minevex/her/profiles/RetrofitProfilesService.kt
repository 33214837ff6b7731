/*
 * Declares the Retrofit endpoints for likes and skips, profile browsing, editable profile
 * properties and questions, profile photos, completion steps, unmatching and friends. Each call
 * returns an RxJava 1 Observable, so Retrofit must be built with a matching call adapter. Paths
 * that start with a slash resolve from the host root of the base URL; paths without one resolve
 * relative to the base URL's own path.
 */
package com.minevex.her.profiles

import com.minevex.com.core_dto.GsonIdRecommender
import com.minevex.com.core_dto.GsonLikeNewResponse
import com.minevex.com.core_dto.GsonNotificationId
import com.minevex.com.core_dto.GsonSimpleResponse
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.profiles.CompletionStatus
import com.minevex.her.models.profiles.GsonMeetProfiles
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.GsonPresetFilters
import com.minevex.her.models.profiles.GsonProfileEvent
import com.minevex.her.models.profiles.GsonProfileImage
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.users.GsonUserResponse
import com.minevex.her.users.GsonAddFriendRequest
import com.minevex.her.users.GsonFriendResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

interface RetrofitProfilesService {

    /**
     * Likes the profile named in the body; the Deprecated mark makes every new caller get a
     * compiler warning.
     */
    @POST("/v4/likes")
    @Deprecated("https://issues.example/browse/HA-9074")
    fun likeProfileV4(
        @Body idRecommender: GsonIdRecommender)
            : Observable<GsonLikeNewResponse>

    /**
     * Sends the notification id in the body and declares no response model.
     */
    @POST("/v4/notifications/likes/spotlight/rewind")
    fun rewindNotificationSpotlight(@Body notification: GsonNotificationId): Observable<Unit>

    /**
     * Skip counterpart of likeProfileV4, with the same body type and the same deprecation.
     */
    @POST("/v4/profiles/skip")
    @Deprecated("https://issues.example/browse/HA-9074")
    fun skipProfileV4(
        @Body idRecommender: GsonIdRecommender
    ): Observable<GsonSimpleResponse>

    @GET("/v4/profiles_online")
    fun profilesOnline(
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("offset") offset: Int?,
        @Query("set_lat") set_lat: Double?,
        @Query("set_lon") set_lon: Double?
    ): Observable<List<GsonNewProfile>>

    /**
     * Paged by offset and limit; a null value drops that parameter from the URL.
     */
    @GET("/v4/profiles_liked_me")
    fun profilesThatLikedMe(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Observable<List<GsonProfileThatLikedMe>>

    /**
     * The default null limit and offset are omitted from the URL, so the server's own paging
     * defaults apply.
     */
    @GET("/v4/profiles/{profile_id}/events")
    fun profileEventsById(
        @Path("profile_id") profileId: Long,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Observable<List<GsonProfileEvent>>

    @GET("/v4/premium/filters")
    fun profileFilterCategoriesV4(): Observable<List<GsonFilterCategoryV4>>

    /**
     * Each map entry becomes one query parameter; for example, an entry of offset to 20 adds
     * offset=20.
     */
    @GET("/v4/profiles_extended")
    fun meetProfiles(@QueryMap params: Map<String, String?>?): Observable<GsonMeetProfiles>

    //region Server Side Profile Forms Endpoints
    @GET("/v4/properties")
    fun getPropertiesForEditProfile(): Observable<List<GsonPropertyGroup>>

    /**
     * Fetches one editable property by its numeric id.
     */
    @GET("/v4/properties/{property_id}")
    fun getPropertyById(@Path("property_id") propertyId: Int): Observable<GsonProfileProperty>

    /**
     * Sends new values for one property and receives the property as the server returns it.
     */
    @PATCH("/v4/properties/{property_id}")
    fun updatePropertyById(
        @Path("property_id") propertyId: Int,
        @Body propertyValues: GsonPropertyValues
    ): Observable<GsonProfileProperty>

    /**
     * Returns the raw ResponseBody, so no converter parses the reply.
     */
    @DELETE("/v4/properties/{property_id}")
    fun deletePropertyById(@Path("property_id") propertyId: Int): Observable<ResponseBody>

    /**
     * Has no leading slash, so it resolves under the base URL path, as do the question endpoints
     * below.
     */
    @GET("v4/login/profile/completion")
    fun getCompletionSteps(): Observable<GsonProfileCompletionResponse>

    @POST("v4/login/profile/completion/status")
    fun postCompletionStatus(@Body status: CompletionStatus): Observable<ResponseBody>

    /**
     * Loads one profile question by id.
     */
    @GET("v4/profilequestions/{question_id}")
    fun getQuestion(
        @Path("question_id") questionId: Int
    ): Observable<ProfileQuestion>

    /**
     * Sends the whole ProfileQuestion as the body to record an answer.
     */
    @PATCH("v4/profilequestions/{question_id}")
    fun addAnswer(
        @Path("question_id") questionId: Int,
        @Body answer: ProfileQuestion
    ): Observable<Unit>

    /**
     * Removes the answer for this question id.
     */
    @DELETE("v4/profilequestions/{question_id}")
    fun deleteAnswer(
        @Path("question_id") questionId: Int
    ): Observable<Unit>

    /**
     * Sends one item id and its target position per call.
     */
    @PUT("/v4/items/reorder")
    fun moveItem(
        @Body itemGson: GsonReorderItem
    ): Observable<ResponseBody>

    /**
     * A null position part is skipped by Retrofit, so only the image is sent.
     */
    @Multipart
    @POST("/v4/items")
    fun addItem(
        @Part image: MultipartBody.Part,
        @Part position: MultipartBody.Part?
    ): Observable<GsonProfileImage>

    /**
     * Deletes a photo item by id and returns the unparsed body.
     */
    @DELETE("/v4/items/{item_id}")
    fun removeItem(@Path("item_id") itemId: Int): Observable<ResponseBody>
    //endregion

    @GET("/v4/login/profile")
    fun ownUser(): Observable<GsonUserResponse>

    /**
     * The converter serializes the map as the body, with one key per flag name mapped to its
     * boolean.
     */
    @PATCH("/v4/login/profile/inappropriate_flags")
    fun patchInappropriateFlag(
        @Body flags: Map<String, Boolean>
    ): Observable<Unit>

    /**
     * Removes the connection with the given user id.
     */
    @DELETE("v4/connections/{user_id}")
    fun unmatch(@Path("user_id") userId: Long): Observable<Unit>

    @GET("/v4/meet/config")
    fun getPresetFilterConfig(): Observable<GsonPresetFilters>

    /**
     * Looks up a profile by numeric id.
     */
    @GET("/v4/profiles/{profile_id}")
    fun profileById(@Path("profile_id") profileId: Long): Observable<GsonNewProfile>

    /**
     * Retrofit URL-encodes the username before putting it into the path segment.
     */
    @GET("/v4/profiles/{username}/username")
    fun profileByUsername(@Path("username") username: String): Observable<GsonNewProfile>

    //region Friends
    @POST("/v4/friends")
    fun addFriend(@Body request: GsonAddFriendRequest): Observable<GsonFriendResponse>

    /**
     * Removes a friend by profile id and returns the unparsed body.
     */
    @DELETE("/v4/friends/{profile_id}")
    fun removeFriend(@Path("profile_id") profileId: Long): Observable<ResponseBody>

    /**
     * Pages through another profile's friends by offset.
     */
    @GET("/v4/profiles/{profile_id}/friends")
    fun profileFriendsById(
        @Path("profile_id") profileId: Long,
        @Query("offset") offset: Int
    ): Observable<GsonProfileFriendsResponse>

    /**
     * Same paging as profileFriendsById, but for the logged-in user.
     */
    @GET("/v4/login/profile/friends")
    fun ownLoginProfileFriends(@Query("offset") offset: Int): Observable<GsonProfileFriendsResponse>
    //endregion
}
