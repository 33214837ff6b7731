/*
 * Decides whether to show the spotlight quarter sheet in two situations, requiring every condition
 * in a list to hold. Both situations need the remote SheetsConfig flag, registration more than two
 * days ago and no WHO_LIKED_YOU feature, plus their own limit. After a like or skip, the limit is
 * a persisted one-time preference. On tab open, it is a daily timer key plus more than three
 * unread likes. A true result records the showing, so asking again right afterwards returns false.
 */
package com.minevex.feature_notification_section.likes.usecase

import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.corecontracts.notifications.UnreadCountersNotifier
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.remoteconfig.SheetsConfig
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.KnownPremiumFeatures
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SpotlightQuarterSheetUseCaseImpl @Inject constructor(
    private val preferences: Preferences,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userLocalRepository: UserLocalRepository,
    private val featureExpirationTimer: FeatureExpirationTimer,
    private val unreadNotificationNotifier: UnreadCountersNotifier,
) : SpotlightQuarterSheetUseCase {

    private suspend fun hasShownSpotlightQuarterSheet(): Boolean =
        preferences.getBoolean("has_shown_spotlight_quarter", false)

    private suspend fun markHasShownSpotlightQuarterSheet() =
        preferences.putBoolean("has_shown_spotlight_quarter", true)

    private fun markHasShownAnyToday() =
        featureExpirationTimer.updateAccessedKeyTime("has_shown_any_sheet_today")

    /**
     * Negates the timer's expiry check over a 24-hour span (86,400,000 ms), so a recent
     * markHasShownAnyToday reads as shown today.
     */
    private fun hasShownAnySheetToday(): Boolean {
        val twentyFourHourMillis = TimeUnit.HOURS.toMillis(24)
        return featureExpirationTimer.isKeyExpired("has_shown_any_sheet_today", twentyFourHourMillis).not()
    }

    /**
     * All four checks run every time, because listOf builds the whole list before all inspects it.
     * On success the preference is set, so every later call returns false. This path neither reads
     * nor writes the daily timer key.
     */
    override suspend fun shouldShowProfileAfterSkipOrLike(): Boolean =
        listOf(
            remoteConfigRepository.getFlagValue(SheetsConfig).spotlightCtaNudge == true,
            !hasShownSpotlightQuarterSheet(),
            userLocalRepository.retrieveUser().registeredMoreThanDaysAgo(2),
            // user can't already see who liked them
            !userLocalRepository.hasFeature(KnownPremiumFeatures.WHO_LIKED_YOU),
        ).all { it }
            .also { allConditionsMet ->
                if (allConditionsMet) {
                    markHasShownSpotlightQuarterSheet()
                }
            }

    /**
     * All five checks are built before all runs. A null unread-counts value passes through
     * orDefault before the greater-than-three comparison. This path ignores the one-time
     * preference.
     */
    override suspend fun shouldShowWhenTabOpen(): Boolean =
        listOf(
            remoteConfigRepository.getFlagValue(SheetsConfig).spotlightCtaNudge == true,
            !hasShownAnySheetToday(),
            userLocalRepository.retrieveUser().registeredMoreThanDaysAgo(2),
            // user can't already see who liked them
            !userLocalRepository.hasFeature(KnownPremiumFeatures.WHO_LIKED_YOU),
            // has more than three unread likes to hide
            unreadNotificationNotifier.unreadNotificationCountsFlow.value?.unreadLikes.orDefault() > 3
        ).all { it }
            .also { allConditionsMet ->
                if (allConditionsMet) {
                    // Refreshes the daily key so hasShownAnySheetToday blocks further tab-open
                    // showings within the 24-hour span.
                    markHasShownAnyToday()
                }
            }
}
