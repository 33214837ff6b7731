/*
 * Pairs a feed post with its comments-link visibility setting.
 */
package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost

data class FeedPostSocialBarInitData(
        val post: FeedPost,
        val displayCommentsLink: CommentsLinkVisibility
)
