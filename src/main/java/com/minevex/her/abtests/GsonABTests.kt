/*
 * Turns nullable A/B test fields into an ABTests model, replacing each null field with a default
 * value.
 */
package com.minevex.her.abtests

import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.orDefault

data class GsonABTests(
        val new_feed: Boolean?,
        val one_day_trial: Boolean?,
        val premium_buttons_layout: Int?,
        val premium_filters: Boolean?,
        val show_about_me: Boolean?,
        val open_feed: Boolean?,
        val show_push_settings: Boolean?,
        val swipes_allowed: Int?,
        val use_mopub_meet: Boolean?,
        val use_mopub_notifications: Boolean?,
        val clear_notifications_threshold: Int?
) {

    fun toABTests(): ABTests {
        // Six fields have explicit fallbacks: swipes_allowed becomes -1, premium_filters true,
        // one_day_trial and both use_mopub flags false, and clear_notifications_threshold 15. For
        // example, a missing threshold yields 15. The other four fields go through orDefault.
        return ABTests(
                showAboutMe = show_about_me.orDefault(),
                showPushSettings = show_push_settings.orDefault(),
                swipesAllowed = swipes_allowed ?: -1,
                premiumFilters = premium_filters ?: true,
                openFeed = open_feed.orDefault(),
                newFeed = new_feed.orDefault(),
                oneDayTrial = one_day_trial ?: false,
                useMopubMeet = use_mopub_meet ?: false,
                useMopubNotifications = use_mopub_notifications ?: false,
                clearNotificationsThreshold = clear_notifications_threshold ?: 15
        )

    }

}
