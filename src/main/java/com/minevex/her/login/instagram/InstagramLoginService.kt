package com.minevex.her.login.instagram

import com.minevex.her.models.users.InstagramPersonalInfo
import com.minevex.her.models.users.NewUser
import rx.Observable

/**
 * Instagram's OAuth and media endpoints, and the API calls that log in with or link an Instagram
 * account.
 */
interface InstagramLoginService {
    fun getInstagramAccessToken(url: String, parameters: Map<String, String>): Observable<String>

    fun loginWithInstagram(token: String): Observable<NewUser>

    fun getInstagramUserMedia(url: String, parameters: Map<String, String>): Observable<GsonInstagramMedia>

    fun linkInstagramPhotos(instagramToken: String): Observable<InstagramPersonalInfo?>

    fun unlinkInstagramPhotos(): Observable<Void>
}
