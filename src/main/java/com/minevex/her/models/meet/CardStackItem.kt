/*
 * Closed set of things a card stack can show: a profile card with opt-in flags, or one of two ad
 * item kinds that each wrap a MeetAd.
 */
package com.minevex.her.models.meet

import com.minevex.her.models.ads.MeetAd
import com.minevex.her.models.profiles.NewProfile

sealed class CardStackItem {
    /**
     * Both flags default to false, so callers turn them on per card.
     */
    data class MeetProfileItem(
        val profile: NewProfile,
        val enableRewind: Boolean = false,
        val showWildflowerTooltip: Boolean = false
    ) : CardStackItem()

    data class MeetAdMobItem(
        val ad: MeetAd
    ) : CardStackItem()

    data class MeetAppLovinItem(
        val ad: MeetAd
    ) : CardStackItem()
}
