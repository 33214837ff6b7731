/*
 * Pairs a shared FeedPost with the share count returned alongside it.
 */
package com.minevex.her.models.feed

data class SharedPostResponse(
        val originalPost: FeedPost,
        val newShareCount: Int
)
