/*
 * Sends an open event when a screen becomes visible and, on exit, an exit event carrying the whole
 * seconds spent on it, for the one ScreenTracked value given at construction. Callers pair
 * screenOpen with screenExit. Each call stamps the wall-clock time first and then builds its
 * event, so the exit path can subtract the two stamps. No exit event is sent when the duration
 * cannot be computed or rounds down to zero.
 */
package com.minevex.her.analytics

import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventExitConversations
import com.minevex.her.models.analytics.EventExitEvents
import com.minevex.her.models.analytics.EventExitFeed
import com.minevex.her.models.analytics.EventExitFeedFilters
import com.minevex.her.models.analytics.EventExitFriends
import com.minevex.her.models.analytics.EventExitMeet
import com.minevex.her.models.analytics.EventExitMyProfile
import com.minevex.her.models.analytics.EventExitNotifications
import com.minevex.her.models.analytics.EventExitWhoLikedMe
import com.minevex.her.models.analytics.EventOpenConversations
import com.minevex.her.models.analytics.EventOpenEvents
import com.minevex.her.models.analytics.EventOpenFeed
import com.minevex.her.models.analytics.EventOpenFeedFilters
import com.minevex.her.models.analytics.EventOpenFilters
import com.minevex.her.models.analytics.EventOpenFriends
import com.minevex.her.models.analytics.EventOpenLogin
import com.minevex.her.models.analytics.EventOpenMeet
import com.minevex.her.models.analytics.EventOpenMyProfile
import com.minevex.her.models.analytics.EventOpenNotifications
import com.minevex.her.models.analytics.EventOpenSettings
import com.minevex.her.models.analytics.EventOpenWhoLikedMe

class AnalyticsScreenVisibleHelper(private val screen: ScreenTracked) {

    /**
     * Milliseconds from System.currentTimeMillis. The value -1 means the matching call has not
     * happened yet, and secondsVisible treats it as "no duration".
     */
    private var lastVisibleTimeStamp: Long = -1
    private var lastHiddenTimeStamp: Long = -1

    fun screenOpen(analytics: AnalyticsService) {
        lastVisibleTimeStamp = System.currentTimeMillis()
        recordVisibleEvent(analytics)
    }

    /**
     * The stamp must be set before recordHiddenEvent, because secondsVisible reads it. An exit
     * with no earlier screenOpen still yields -1 and sends nothing.
     */
    fun screenExit(analytics: AnalyticsService) {
        lastHiddenTimeStamp = System.currentTimeMillis()
        recordHiddenEvent(analytics)
    }

    private fun recordVisibleEvent(analytics: AnalyticsService) {
        val event = createOpenEventFor(screen)
        event?.let(analytics::sendEvent)
    }

    private fun recordHiddenEvent(analytics: AnalyticsService) {
        val secondsSpent = secondsVisible()
        // A stay under one second is dropped: open at 1000 ms and exit at 1999 ms gives 999 / 1000
        // = 0, so no exit event is sent.
        if (secondsSpent <= 0) return

        val event = createExitEventFor(screen, secondsSpent)
        event?.let(analytics::sendEvent)
    }

    private fun createOpenEventFor(screen: ScreenTracked): AnalyticsEvent? = when (screen) {
        ScreenTracked.MEET -> EventOpenMeet()
        ScreenTracked.WHO_LIKED_ME -> EventOpenWhoLikedMe()
        ScreenTracked.CONVERSATIONS -> EventOpenConversations()
        ScreenTracked.NOTIFICATIONS -> EventOpenNotifications()
        ScreenTracked.FEED -> EventOpenFeed()
        ScreenTracked.FEED_FILTERS -> EventOpenFeedFilters()
        ScreenTracked.MY_PROFILE -> EventOpenMyProfile()
        ScreenTracked.SETTINGS -> EventOpenSettings()
        ScreenTracked.FILTERS -> EventOpenFilters()
        ScreenTracked.LOGIN -> EventOpenLogin()
        ScreenTracked.PROFILE_EVENTS -> EventOpenEvents()
        ScreenTracked.PROFILE_FRIENDS -> EventOpenFriends()
    }

    /**
     * SETTINGS, FILTERS and LOGIN reach the else branch and get null, so those screens report
     * opens but never exits.
     */
    private fun createExitEventFor(screen: ScreenTracked, secondsSpent: Int) = when (screen) {
        ScreenTracked.MEET -> EventExitMeet(secondsSpent = secondsSpent)
        ScreenTracked.WHO_LIKED_ME -> EventExitWhoLikedMe(secondsSpent = secondsSpent)
        ScreenTracked.CONVERSATIONS -> EventExitConversations(secondsSpent = secondsSpent)
        ScreenTracked.NOTIFICATIONS -> EventExitNotifications(secondsSpent = secondsSpent)
        ScreenTracked.FEED -> EventExitFeed(secondsSpent = secondsSpent)
        ScreenTracked.FEED_FILTERS -> EventExitFeedFilters(secondsSpent = secondsSpent)
        ScreenTracked.MY_PROFILE -> EventExitMyProfile(secondsSpent = secondsSpent)
        ScreenTracked.PROFILE_EVENTS -> EventExitEvents(secondsSpent = secondsSpent)
        ScreenTracked.PROFILE_FRIENDS -> EventExitFriends(secondsSpent = secondsSpent)
        else -> { null }
    }

    private fun secondsVisible(): Int {
        if (lastVisibleTimeStamp == -1L || lastHiddenTimeStamp == -1L) return -1
        val diff = lastHiddenTimeStamp - lastVisibleTimeStamp
        // Integer division truncates: open at 1000 ms and exit at 4500 ms gives 3500 / 1000 = 3
        // seconds.
        return (diff / 1000).toInt()
    }

}
