/*
 * Declares Retrofit calls that link a Spotify account with a code and return the refreshed
 * property group, unlink it, and patch the top-artists section.
 */
package com.minevex.her.profiles

import com.minevex.her.models.profiles.ProfileSpotifySection

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST

import rx.Observable

interface RetrofitSpotifyService {
    @POST("v4/spotify/accounts")
    fun connectSpotify(@Body spotifyCode: Map<String, String>): Observable<GsonPropertyGroup>

    @DELETE("v4/spotify/accounts")
    fun unlinkSpotify(): Observable<Unit>

    @PATCH("v4/spotify/top_artists")
    fun updateArtists(@Body spotifyArtists: ProfileSpotifySection): Observable<Unit>
}
