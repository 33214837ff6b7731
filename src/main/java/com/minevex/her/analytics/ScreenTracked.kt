/*
 * The fixed set of screen names available for tracking; reordering the entries changes their
 * ordinals.
 */
package com.minevex.her.analytics

enum class ScreenTracked {
    MEET, WHO_LIKED_ME, CONVERSATIONS, NOTIFICATIONS, FEED, FEED_FILTERS, MY_PROFILE, SETTINGS, FILTERS, LOGIN, PROFILE_EVENTS, PROFILE_FRIENDS
}
