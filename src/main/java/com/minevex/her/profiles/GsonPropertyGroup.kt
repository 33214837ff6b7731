/*
 * Maps a nullable property group from the server into a ProfilePropertyGroup. A missing key
 * becomes ProfilePropertyGroupKey.NONE, and a missing property list becomes an empty list. Id and
 * title go through orDefault, while the questions and Spotify sections pass through as given.
 */
package com.minevex.her.profiles

import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyGroup
import com.minevex.her.models.profiles.ProfilePropertyGroupKey
import com.minevex.her.models.profiles.ProfileQuestionsSection
import com.minevex.her.models.profiles.ProfileSpotifySection

data class GsonPropertyGroup(
    val id: Int?,
    val key: String?,
    val title: String?,
    val properties: List<GsonProfileProperty>?,
    val questions: ProfileQuestionsSection?,
    val spotify: ProfileSpotifySection?
) {
    fun toProfilePropertyGroup(): ProfilePropertyGroup {
        return ProfilePropertyGroup(
            id.orDefault(),
            key?.let {
                // A present key string goes to fromKeyString; only a null key falls back to NONE
                // here, so fromKeyString decides how unknown strings are handled.
                ProfilePropertyGroupKey.fromKeyString(
                    it
                )
            }
                ?: ProfilePropertyGroupKey.NONE,
            title.orDefault(), properties?.map { it.toProfileProperty() }
            ?: emptyList(),
            questions,
            spotify
        )
    }
}
