package com.minevex.her.feed

import com.minevex.com.core_dto.GsonFeedUser
import com.minevex.her.models.communities.Community
import com.minevex.her.models.feed.FeedPost.FeedUserPost
import com.minevex.her.models.feed.ProfileStub
import com.minevex.her.models.orDefault

data class GsonSubmitPostResponse(
  val id: Long?,
  val user: GsonFeedUser?,
  val community: GsonCommunity?,
  val text: String?,
  val created_at: Long?,
  val like_count: Int?,
  val comment_count: Int?,
  val share_count: Int?
) {

  /**
   * Every missing field falls back to a default, so a partial response still yields a post. The
   * attachments, like state and tagged users are not in this response and start empty.
   */
  fun toFeedUserPost(): FeedUserPost {
    return FeedUserPost(
      id = id.orDefault(),
      user = user?.toProfileStub() ?: ProfileStub.none(),
      community = community?.toCommunity() ?: Community.none(),
      text = text.orDefault(),
      createdAt = created_at.orDefault(),
      likeCount = like_count.orDefault(),
      commentCount = comment_count.orDefault(),
      shareCount = share_count.orDefault(),
      gif = null,
      image = null,
      link = null,
      likedByUser = false,
      taggedUsers = emptyList()
    )
  }
}
