package com.minevex.her.models.profiles

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.profiles.spotify.SpotifyArtist
import java.io.Serializable

/**
 * Represents a user's profile spotify section
 */
data class ProfileSpotifySection(
    /**
     * The Spotify authentication state
     */
    @SerializedName("auth_state")
    val authState: String,

    /**
     * A list of the user's Spotify artists
     */
    val artists: List<SpotifyArtist>?,

    /**
     * The user's Spotify username
     */
    val username: String,
) : Serializable
