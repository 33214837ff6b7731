/*
 * Holds a community's profile, the member flag, whether the user may unsubscribe, and its
 * moderators as a Serializable value.
 */
package com.minevex.her.models.communities

import java.io.Serializable

data class Community(
    val id: Int,
    val name: String,
    val member: Boolean,
    val iconUrl: String,
    val bannerUrl: String,
    val description: String,
    val userCanUnsubscribe: Boolean,
    val moderators: List<CommunityModerator>,
) : Serializable {
    companion object {
        /**
         * Each call builds a new Community with id -1, empty strings, both flags false and no
         * moderators.
         */
        fun none() =
            Community(
                -1,
                "",
                false,
                "",
                "",
                "",
                false,
                listOf(),
            )
    }
}
