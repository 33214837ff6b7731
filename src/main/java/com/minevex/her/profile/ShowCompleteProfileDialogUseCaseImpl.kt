/*
 * Decides whether the complete-your-profile nudge may appear and records its display and outcome.
 * The nudge is allowed only when the stored user's completeness is below 60 and more than one
 * calendar day has passed since the stored nudge time. onDialogShown resets that time, so it must
 * run whenever the dialog appears, or the check keeps returning true. The two tracking methods
 * only send analytics events stamped with the current time.
 */
package com.minevex.her.profile

import com.minevex.her.login.UserStorage
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.ProfileCompletionNudge
import com.minevex.her.models.storedvariables.StoredVariables

import java.util.Calendar
import java.util.Date

class ShowCompleteProfileDialogUseCaseImpl(
    private val userStorage: UserStorage,
    private val storedVariables: StoredVariables,
    private val analyticsService: AnalyticsService,
) : ShowCompleteProfileDialogUseCase {

    override fun shouldDisplayCompleteYourProfileDialog(): Boolean {
        // True when completeness is below the threshold: 59 passes and 60 does not.
        val completenessAcceptable = userStorage.retrieveUser().completeness < ACCEPTABLE_COMPLETENESS

        // The stored value is read as epoch milliseconds; a nudge at 10:00 becomes eligible again
        // only after 10:00 on the next day.
        val oneDayAfterLastNudge = addDays(Date(storedVariables.continuousFlowNudgeDate), ONE_DAY)
        // Strict comparison, so a check at exactly the one-day mark still returns false.
        val oneDayHasPassedSinceLastNudge = Date().time > oneDayAfterLastNudge.time

        return completenessAcceptable && oneDayHasPassedSinceLastNudge
    }

    override fun onDialogShown() {
        // Stamping the time first starts the one-day wait that
        // shouldDisplayCompleteYourProfileDialog checks.
        storedVariables.setSeenContinuousFlowNudgeNow()
        analyticsService.sendEvent(
            event = ProfileCompletionNudge(
                action = "displayed",
                displayDateTime = Date().time
            )
        )
    }

    override fun trackCompletionNudgeDismissed() {
        analyticsService.sendEvent(
            event = ProfileCompletionNudge(
                action = "dismissed",
                displayDateTime = Date().time
            )
        )
    }

    override fun trackCompletionNudgeCtaTapped() {
        analyticsService.sendEvent(
            event = ProfileCompletionNudge(
                action = "complete-now",
                displayDateTime = Date().time
            )
        )
    }

    @Deprecated("TODO Move this to date extensions")
    private fun addDays(date: Date, days: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Adds a calendar day in the default time zone, so across a daylight-saving change the gap
        // is 23 or 25 hours rather than a fixed 24.
        cal.add(Calendar.DATE, days)
        return cal.time
    }

    companion object {
        /**
         * Exclusive upper bound on completeness, compared with <.
         */
        private const val ACCEPTABLE_COMPLETENESS = 60

        private const val ONE_DAY = 1
    }
}
