/*
 * One page of comments, with offsets for requesting the next page.
 */
package com.minevex.her.models.feed

data class PagedCommentsResponse(
    val hasMoreResults: Boolean,
    val currentOffset: Long,
    val nextOffset: Long,
    val comments: List<PostComment>
)
