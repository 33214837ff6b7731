/*
 * Holds one Spotify artist read from JSON, with snake_case keys mapped to fields; it is
 * Java-Serializable.
 */
package com.minevex.her.models.profiles.spotify

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpotifyArtist(
    val id: String,
    val name: String,
    @SerializedName("spotify_id") val spotifyId: String,
    @SerializedName("view_enabled") val viewEnabled: Boolean,
    @SerializedName("image_url") val imageUrl: String,
) : Serializable
