/*
 * Lists the discover tabs.
 */
package com.minevex.her.wholikedme

enum class DiscoverTab {
    WhoLikedMe,
    OnlineNow,
    Nearby,
    WhoViewedMe;

    companion object {
        /**
         * Unknown ordinals, such as 9, fall back to WhoLikedMe.
         */
        fun find(ordinal: Int): DiscoverTab =
            values().find { it.ordinal == ordinal } ?: WhoLikedMe
    }
}
