/*
 * Holds a brand post and a flag for showing its community link in the header.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost

data class FeedBrandPostItemInitData(val post: FeedPost.FeedBrandPost, val displayCommunityLinkInHeader: Boolean)
