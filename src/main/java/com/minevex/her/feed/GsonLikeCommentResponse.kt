/*
 * Holds a like count and a comment id, both declared non-nullable.
 */
package com.minevex.her.feed

data class GsonLikeCommentResponse(
    val like_count: Int,
    val comment_id: Long
)
