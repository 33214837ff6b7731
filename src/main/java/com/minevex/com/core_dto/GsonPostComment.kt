/*
 * Holds a feed post comment as Gson parses it, with every field nullable and named after its JSON
 * key, and converts it into the domain PostComment.
 */
package com.minevex.com.core_dto

import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault

data class GsonPostComment(
    val id: Long?,
    val post_id: Long?,
    val user: GsonFeedUser?,
    val text: String?,
    val file: GsonFileResponse?,
    val link: GsonLinkResponse?,
    val gif: GsonGif?,
    val created_at: Long?,
    val like_count: Int?,
    val viewer_has_liked: Boolean?,
    val tagged_users: Map<String, GsonFeedUser>?,
) {

    /**
     * Null scalars fall back through orDefault and a missing user becomes ProfileStub.none().
     * File, link and gif stay null when absent. Tagged users keep only the map's values, and
     * become an empty list when the map is missing.
     */
    fun toPostComment(): PostComment =
        PostComment(
            id.orDefault(),
            post_id.orDefault(),
            user?.toProfileStub() ?: ProfileStub.none(),
            text.orDefault(),
            file?.toFile(),
            link?.toScrapedLink(),
            gif?.toFile(),
            created_at.orDefault(),
            like_count.orDefault(),
            viewer_has_liked.orDefault(),
            tagged_users?.values?.toList()?.map { it.toProfileStub() }.orEmpty()
        )

}
