/*
 * Adapts InstagramLoginApi calls into the app's login service by exchanging parameters for an
 * access-token string, sending that token to the backend to log in or link photos, and mapping raw
 * responses into user and profile models. Token and login calls subscribe on the io scheduler,
 * while media, link and unlink calls set no scheduler and run wherever the caller subscribes.
 */
package com.minevex.her.login.instagram

import com.google.gson.JsonObject
import com.minevex.her.models.users.InstagramPersonalInfo
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.toInstagramPersonalInfo
import rx.Observable
import rx.schedulers.Schedulers

class NetworkInstagramAccessService(private val instagramLoginApi: InstagramLoginApi) : InstagramLoginService {

    override fun getInstagramAccessToken(url: String, parameters: Map<String, String>): Observable<String> =
        instagramLoginApi.getAccessToken(url, parameters)
            .subscribeOn(Schedulers.io())
            .map { it.access_token }

    override fun loginWithInstagram(token: String): Observable<NewUser> {
        val params = JsonObject().apply { addProperty("token", token) }
        // The login maps to a pre-user only when preuser is exactly true, so false or null gives a
        // full user.
        return instagramLoginApi.loginWithInstagram(params)
            .map { authResponse -> if (authResponse.preuser == true) authResponse.toPreUser() else authResponse.toUser() }
            .subscribeOn(Schedulers.io())
    }

    override fun getInstagramUserMedia(url: String, parameters: Map<String, String>): Observable<GsonInstagramMedia> =
        instagramLoginApi.getUserMedia(url, parameters)

    override fun linkInstagramPhotos(instagramToken: String): Observable<InstagramPersonalInfo?> {
        val params = JsonObject().apply { addProperty("token", instagramToken) }
        // A response without an instagram section emits null rather than failing.
        return instagramLoginApi.linkInstagramPhotos(params).map { it.instagram?.toInstagramPersonalInfo() }
    }

    override fun unlinkInstagramPhotos(): Observable<Void> = instagramLoginApi.unlinkInstagramPhotos()

}
