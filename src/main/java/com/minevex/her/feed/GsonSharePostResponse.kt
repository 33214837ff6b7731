/*
 * Carries a post id with its share count, both declared non-null.
 */
package com.minevex.her.feed

data class GsonSharePostResponse(
  val share_count: Int,
  val post_id: Long
)
