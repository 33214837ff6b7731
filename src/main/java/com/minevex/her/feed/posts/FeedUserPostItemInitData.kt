package com.minevex.her.feed.posts

import com.minevex.her.models.feed.FeedPost

/**
 * Init data for [FeedUserPostItemPresenter]
 *
 * @param displayCommunityLinkInHeader - Do we want to display community link?
 */
data class FeedUserPostItemInitData<T : FeedPost>(
        val post: T,
        val displayCommunityLinkInHeader: Boolean,
        val userNameLinkTarget: UserNameLinkTarget
)
