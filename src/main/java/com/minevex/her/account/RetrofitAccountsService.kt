/*
 * Declares the Retrofit HTTP calls for account settings, linked login methods, push token
 * registration and closing an account. Some paths begin with a slash and others do not. Retrofit
 * resolves a leading slash against the host root, replacing any path in the base URL, while the
 * others are appended to the base URL's path.
 */
package com.minevex.her.account

import com.google.gson.JsonObject
import com.minevex.her.models.accounts.IncognitoStatus
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.notifications.FcmToken
import com.minevex.her.models.users.GsonUserResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import rx.Observable

interface RetrofitAccountsService {
    @GET("v4/link/accounts")
    fun getLinkedAccounts(): Observable<List<ConnectedAccount>>

    /**
     * Both this toggle and sapphic mode take an IncognitoStatus body, and each returns the updated
     * user.
     */
    @PUT("/v4/account/incognito")
    fun toggleIncognito(@Body enable: IncognitoStatus): Observable<GsonUserResponse>

    @PUT("/v4/account/sapphic_mode")
    fun toggleSapphicMode(@Body enable: IncognitoStatus): Observable<GsonUserResponse>

    /**
     * Each link and unlink call returns the server's list of connected accounts.
     */
    @POST("v4/link/facebook")
    fun connectFacebookAccount(@Body token: JsonObject): Observable<List<ConnectedAccount>>

    @POST("v4/link/google")
    fun connectGoogleAccount(@Body token: JsonObject): Observable<List<ConnectedAccount>>

    @DELETE("v4/link/facebook")
    fun disconnectFacebookAccount(): Observable<List<ConnectedAccount>>

    @DELETE("v4/link/google")
    fun disconnectGoogleAccount(): Observable<List<ConnectedAccount>>

    @DELETE("v4/link/phonenumber")
    fun disconnectPhoneNumber(): Observable<List<ConnectedAccount>>

    @POST("v4/login/android_token")
    fun setFcmToken(@Body tokenJSON: FcmToken): Observable<Unit>

    /**
     * NetworkAccountsService.closeAccount calls this and discards the returned string.
     */
    @POST("/v4/account/close")
    fun closeAccount(@Body reason: GsonCloseAccount): Observable<GsonCloseAccountResponse>
}
