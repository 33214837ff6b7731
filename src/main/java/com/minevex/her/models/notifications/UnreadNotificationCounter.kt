package com.minevex.her.models.notifications

import rx.Observable

/**
 * Keeps the unread counters of the signed-in user.
 */
interface UnreadNotificationCounter {
    var unreadLikes: Int

    fun unreadCounters(): Observable<UnreadNotificationCounts>
}
