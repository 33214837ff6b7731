/*
 * Holds the one feed ad post that starts an item's binding.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost

data class FeedMoPubAdPostItemInitData(
        val post: FeedPost.FeedMoPubAdPost
)
