/*
 * Pairs the liked comment with its new like count.
 */
package com.minevex.her.models.feed

data class LikedCommentResponse(
    val originalComment: PostComment,
    val newLikeCount: Int
)
