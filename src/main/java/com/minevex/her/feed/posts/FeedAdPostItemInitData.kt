/*
 * Wraps the ad post that an ad item view emits from initsWith.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost

data class FeedAdPostItemInitData(val post: FeedPost.FeedAdPost)
