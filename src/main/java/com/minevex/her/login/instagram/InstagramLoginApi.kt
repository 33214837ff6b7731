package com.minevex.her.login.instagram

import com.google.gson.JsonObject
import com.minevex.her.models.users.GsonInstagramPersonalContent
import com.minevex.her.models.users.GsonUserResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.Observable

/**
 * The HER api services for interacting with the Instagram api
 */
interface InstagramLoginApi {

    /**
     * Gets an Instagram access token
     */
    @FormUrlEncoded
    @POST
    fun getAccessToken(
        @Url instagramTokenUrl: String,
        @FieldMap params: Map<String, String>
    ): Observable<GsonInstagramAccessToken>

    /**
     * Gets a user's instagram media
     */
    @GET
    fun getUserMedia(
        @Url instagramMediaUrl: String,
        @QueryMap params: Map<String, String>
    ): Observable<GsonInstagramMedia>

    /**
     * Tells the HER api to get photos from this users instagram account
     */
    @POST("/v4/instagram/profile/link")
    fun linkInstagramPhotos(@Body token: JsonObject): Observable<GsonInstagramPersonalContent>

    /**
     * Tells the HER api to unlink the users instagram account
     */
    @DELETE("/v4/instagram/profile/link")
    fun unlinkInstagramPhotos(): Observable<Void>

    /**
     * Tells the HER api that the user is trying to log in / sign up with instagram
     */
    @POST("/v4/login/instagram/start")
    fun loginWithInstagram(@Body token: JsonObject): Observable<GsonUserResponse>
}
