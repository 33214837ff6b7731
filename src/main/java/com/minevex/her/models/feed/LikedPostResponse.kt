/*
 * Pairs the liked post with its new like count.
 */
package com.minevex.her.models.feed

data class LikedPostResponse(
    val originalPost: FeedPost,
    val newLikeCount: Int
)
