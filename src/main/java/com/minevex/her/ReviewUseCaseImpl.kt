/*
 * Decides whether to ask the user for a review by combining the stored user, preference flags and
 * the app's install and update times. shouldDisplayReview runs every check on the injected
 * dispatcher inside runSuspendableSafeCall, and when that call yields no value the answer falls
 * back to false.
 */
package com.minevex.her

import com.minevex.core_commons.IoDispatcher
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.isMoreThanADayOld
import runners.runSuspendableSafeCall
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ReviewUseCaseImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val userLocalRepository: UserLocalRepository,
    private val appConfigRepository: AppConfigRepository,
    private val preferences: Preferences
) : ReviewUseCase {
    override suspend fun shouldDisplayReview(): Boolean {
        return dispatcher.runSuspendableSafeCall {
            val user = userLocalRepository.retrieveUser()
            val hasReviewedBefore = preferences.getBoolean("HAS_REVIEWED_BEFORE", false)
            val registeredMoreThanTwoDaysAgo = user.registeredMoreThanDaysAgo(2)
            val hasExperiencedCrash = preferences.getBoolean("has_experienced_crash", false)
            val hasExperiencedSuspension = preferences.getBoolean("has_experienced_suspension", false)

            // Every condition must hold; because && short-circuits, the timestamp check runs only
            // after the user and flag checks pass.
            !hasReviewedBefore &&
                    registeredMoreThanTwoDaysAgo
                    && !hasExperiencedCrash
                    && !hasExperiencedSuspension
                    && !hasUpdatedLessThanADayAgo()
        }.getOrNull() ?: false
    }

    private fun hasUpdatedLessThanADayAgo(): Boolean {
        // Taking the later of the two times makes a fresh install with no update count as recent:
        // install at day 0 and update at day 5 gives day 5.
        val lastUpdate = maxOf(
            appConfigRepository.getLastUpdateTimestamp(),
            appConfigRepository.getFirstInstallTimestamp()
        )
        val lastUpdateDateTime = Date(lastUpdate)
        return !lastUpdateDateTime.isMoreThanADayOld()
    }
}
