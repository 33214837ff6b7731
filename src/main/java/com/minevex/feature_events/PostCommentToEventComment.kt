/*
 * Maps a feed post comment onto the event comment model, using the post id as the event id.
 */
package com.minevex.feature_events

import android.text.format.DateUtils
import com.minevex.feature_events.comments.EventComment
import com.minevex.her.models.feed.PostComment

fun postCommentToEventComment(postComment: PostComment): EventComment {
    val user = postComment.user
    // A comment without an image gets an empty image string, and a null relative-time result also
    // becomes an empty string.
    return EventComment(
        commentId = postComment.id,
        eventId = postComment.postId,
        userId = postComment.user.id,
        username = user.name,
        userPhoto = user.imageUrl,
        commentAsText = postComment.text,
        commentAsImage = postComment.image?.url ?: "",
        isLikedByMe = postComment.likedByUser,
        likesCounter = postComment.likeCount,
        // createdAt is in seconds, DateUtils expects milliseconds
        commentedAt = DateUtils.getRelativeTimeSpanString(postComment.createdAt * 1000)?.toString() ?: ""
    )
}
