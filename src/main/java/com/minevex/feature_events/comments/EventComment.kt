/*
 * Describes one comment on an event: its author, text and image content, like state and count, and
 * when it was posted.
 */
package com.minevex.feature_events.comments

import java.io.Serializable

data class EventComment(
    val commentId: Long,
    val eventId: Long,
    val userId: Long,
    val username: String,
    val userPhoto: String,
    val commentAsText: String,
    val commentAsImage: String,
    val isLikedByMe: Boolean,
    val likesCounter: Int,
    val commentedAt: String,
) : Serializable
