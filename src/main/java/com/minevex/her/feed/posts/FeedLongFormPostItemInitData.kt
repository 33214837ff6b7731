/*
 * Holds the long-form brand post that the row presenter binds from.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost

data class FeedLongFormPostItemInitData(
    val post: FeedPost.FeedLongFormBrandPost
)
