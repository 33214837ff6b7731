/*
 * Groups a keyed, titled list of profile properties with optional questions and Spotify sections.
 */
package com.minevex.her.models.profiles

data class ProfilePropertyGroup(
    val id: Int,
    val key: ProfilePropertyGroupKey,
    val title: String,
    val properties: List<ProfileProperty>,
    val questionsSection: ProfileQuestionsSection?,
    val spotifySection: ProfileSpotifySection?,
)
