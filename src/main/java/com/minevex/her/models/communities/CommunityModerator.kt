/*
 * Serializable moderator record with an id, a name and an image URL.
 */
package com.minevex.her.models.communities

import java.io.Serializable

data class CommunityModerator(
    val id: Long,
    val name: String,
    val imageUrl: String
) : Serializable {
    companion object {
        private val None = CommunityModerator(
            0,
            "",
            ""
        )

        /**
         * Every read returns the single shared instance with id 0 and empty strings.
         */
        val none get() = None
    }
}
