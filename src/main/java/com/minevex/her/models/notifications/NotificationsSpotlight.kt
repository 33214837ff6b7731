package com.minevex.her.models.notifications

import com.minevex.her.models.meet.MatchIcebreaker

/**
 * The like notifications queued behind the spotlight, with the icebreakers offered on a match.
 */
data class NotificationsSpotlight(
    val profiles: List<LikeNotificationProfile>,
    val icebreakers: List<MatchIcebreaker>,
    val isOutOfLikes: Boolean
)
