/*
 * Maps a parsed moderator to a CommunityModerator, filling each missing field with orDefault.
 * GsonCommunity then drops any result equal to CommunityModerator.none.
 */
package com.minevex.her.feed

import com.minevex.her.models.communities.CommunityModerator
import com.minevex.her.models.orDefault

data class GsonCommunityModerator(
    val id: Long?,
    val image_url: String?,
    val name: String?
) {
    fun toCommunityModerator() = CommunityModerator(
        id = id.orDefault(),
        name = name.orDefault(),
        imageUrl = image_url.orDefault()
    )
}
