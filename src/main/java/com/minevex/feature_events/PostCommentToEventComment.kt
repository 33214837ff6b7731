package com.minevex.feature_events

import android.text.format.DateUtils
import com.minevex.feature_events.comments.EventComment
import com.minevex.her.models.feed.PostComment

/**
 * The relative date is worked out against the current time at conversion and is not refreshed
 * later. A missing image gives an empty imageUrl.
 */
fun postCommentToEventComment(postComment: PostComment): EventComment {
    val user = postComment.user
    return EventComment(
        id = postComment.id,
        postId = postComment.postId,
        senderUserId = postComment.user.id,
        senderName = user.name,
        senderImageUrl = user.imageUrl,
        text = postComment.text,
        imageUrl = postComment.image?.url ?: "",
        isLikedByUser = postComment.likedByUser,
        likeCount = postComment.likeCount,
        // createdAt is in seconds, DateUtils expects milliseconds
        date = DateUtils.getRelativeTimeSpanString(postComment.createdAt * 1000)?.toString() ?: ""
    )
}
