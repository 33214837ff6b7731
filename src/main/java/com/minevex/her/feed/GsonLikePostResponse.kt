/*
 * Holds a like count and a post id, both declared non-nullable.
 */
package com.minevex.her.feed

data class GsonLikePostResponse(
    val like_count: Int,
    val post_id: Long
)
