/*
 * Converts a submitted-comment response into a PostComment and replaces absent fields with
 * defaults.
 */
package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFeedUser
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault

data class GsonSubmitCommentResponse(
  val id: Long?,
  val user: GsonFeedUser?,
  val text: String?,
  private val created_at: Long?,
  val like_count: Int?,
  private val post_id: Long?
) {
  /**
   * The arguments are positional, so their order must match PostComment's constructor; the three
   * nulls, the false and the empty list are fixed values for each comment built here.
   */
  fun toFeedComment(): PostComment = PostComment(
    id.orDefault(),
    post_id.orDefault(),
    user?.toProfileStub() ?: ProfileStub.none(),
    text.orDefault(),
    null,
    null,
    null,
    created_at.orDefault(),
    like_count.orDefault(),
    false,
    emptyList()
  )
}
