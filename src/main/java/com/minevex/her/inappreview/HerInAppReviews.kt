/*
 * Decides whether to offer an in-app review prompt, and builds the feedback bottom sheets and the
 * Play review flow around that decision. Eligibility first checks a remote flag, crash and
 * suspension markers, two cooldown timestamps and a lifetime counter, all read from
 * SyncPreferences. It then checks registration day, matches and learning-mode swipes.
 * shouldAskForAppReview stores the matched condition's label in eventSource, which the enjoying
 * dialog later attaches to its analytics, so that call should come first. Building the enjoying
 * dialog bumps the counter, building the sorry dialog stamps the 30-day key, and launching the
 * Play flow stamps the 120-day key.
 */
package com.minevex.her.inappreview

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.minevex.core_android.inappreview.InAppReviewHandler
import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.analytics.AnalyticsTracker
import com.minevex.corecontracts.logger.DevLogger
import com.minevex.corecontracts.meet.SwipesInformationRepository
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.remoteconfig.EnableInAppReviews
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.her.R
import com.minevex.her.models.analytics.AnalyticsEventDynamic
import com.minevex.her.models.users.RegistrationDay
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class HerInAppReviews @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userLocalRepository: UserLocalRepository,
    private val swipesInformationRepository: SwipesInformationRepository,
    private val abTestRepository: AbTestRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val logger: DevLogger,
    private val storage: SyncPreferences
) : InAppReviewHandler{

    companion object {
        private const val APP_RATING_MODAL = "app_rating_modal"
        private const val CX_FEEDBACK_FORM = "cx_feedback_form"
    }

    /**
     * Created on first use, so the Play review client exists only once requestReviewFlow runs.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(context) }

    private val hasExperiencedCrashInFiveLastRuns: Boolean
        get() = storage.getBoolean("has_experienced_crash", false)

    private val isSuspended: Boolean
        get() = storage.getBoolean("has_experienced_suspension", false)

    /**
     * True when the stored stamp is more than 30 days old; the default 0 makes it true when no
     * stamp exists. After getSorryToHearThatDialog stores now, this stays false for 30 days.
     */
    private val hasSeenSorryToHearThatDialogAMonthAgo: Boolean
        get() = storage.getLong("in_app_review_30_days", 0) < Date().time - 1000L * 60 * 60 * 24 * 30

    /**
     * Same test with a 120-day window, fed by the stamp launchReviewFlow writes; it is also true
     * when no stamp exists.
     */
    private val hasSeenAreYourEnjoyingHerDialogThreeMonthAgo: Boolean
        get() = storage.getLong("in_app_review_120_days", 0) < Date().time - 1000L * 60 * 60 * 24 * 120

    private val inAppReviewCounter: Long
        get() = storage.getLong("in_app_review_counter", 0)

    private val isInAppReviewEnabled: Boolean
        get() {
            // Every gate must pass; the counter check lets values 0, 1 and 2 through and blocks
            // from 3 on.
            val flagEnabled = remoteConfigRepository.getFlagValue(EnableInAppReviews).isInAppReviewEnabled
            return flagEnabled
                    && !hasExperiencedCrashInFiveLastRuns
                    && !isSuspended
                    && hasSeenSorryToHearThatDialogAMonthAgo
                    && hasSeenAreYourEnjoyingHerDialogThreeMonthAgo
                    && inAppReviewCounter < 3 // show a max of 3 bumpers per user lifetime
        }

    /**
     * Label of the first matching condition from the latest shouldAskForAppReview call; it becomes
     * null when none matched, so later events carry an empty source.
     */
    private var eventSource: String? = ""

    override suspend fun shouldAskForAppReview(hasRepliedToChat: Boolean): Boolean {
        if (!isInAppReviewEnabled) {
            logger.logWarning("Not matching conditions for review flow")
            return false
        }

        val abTests = abTestRepository.fetchAndCacheAbTests()
        val learningModeRequirement = abTests.learningModeRequirement
        val swipesCount = swipesInformationRepository.getLearningModeSwipeCount()
        // A requirement of zero or less switches the swipe gate off; with a requirement of 20, 19
        // swipes fail and 20 pass.
        val meetsLearningModeRequirement = learningModeRequirement <= 0 || swipesCount >= learningModeRequirement

        val user = userLocalRepository.retrieveUser()
        val matchesCount = swipesInformationRepository.getConfirmedMatchesCount()
        val isHerPremiumMember = user.premiumStatus?.isPremiumAndNotGrandfathered() == true
        val isDay0 = user.registrationDay == RegistrationDay.DAY_ZERO
        val isDay3 = user.registrationDay == RegistrationDay.DAY_THREE
        val isDay10plus = user.registeredMoreThanDaysAgo(10)
        val has5Matches = matchesCount >= 5
        val has10Matches = matchesCount >= 10
        // List order decides which label is kept when more than one condition is true.
        val matchesConditionsChat = listOf(
            (isDay0 && hasRepliedToChat) to "chat",
            (isDay3 && has5Matches && isHerPremiumMember) to "match_d3",
            (isDay10plus && has10Matches && isHerPremiumMember) to "match_d10+")

        // Assigned before the match check, so a failed check still overwrites the previous label
        // with null.
        eventSource = matchesConditionsChat.firstOrNull { it.first }?.second
        val matchesConditions = matchesConditionsChat.any { it.first }
        if (!matchesConditions) {
            logger.logWarning("Not matching conditions for review flow")
            return false
        }

        // The swipe gate is applied last, so eventSource is already set even when this returns
        // false.
        return meetsLearningModeRequirement
    }

    override fun requestReviewFlow(activity: Activity) {
        // The request is asynchronous; on failure only a warning is logged and no cooldown stamp
        // is written, so eligibility is unchanged.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result

                launchReviewFlow(reviewManager, activity, reviewInfo)
            } else {
                // There was some problem, log or handle the error code.
                val code = (request.exception as? ReviewException)?.errorCode
                // errorCode is read only when the exception is a ReviewException; otherwise the
                // code logs as null.
                Timber.w(request.exception, "Review flow failed to load. Code $code")
            }
        }
    }

    override fun getAreYourEnjoyingHerDialog(
        onPrimaryAction: () -> Unit,
        onNegativeAction: () -> Unit
    ): DialogFragment {
        // The counter rises each time this dialog is built, whether or not it is then shown.
        markHasSeenBumper()
        val dialog = HerBottomSheetFragment.getInstance(
            imageIconResource = R.drawable.ic_handshake,
            titleResource = R.string.are_you_enjoying_her_title,
            subtitleResource = R.string.are_you_enjoying_her_body,
            primaryButtonResource = R.string.yes,
            secondaryButtonResource = R.string.no,
            primaryButtonStyle = R.drawable.button_selector_secondary_rounded,
            secondaryButtonStyle = R.drawable.button_selector_secondary_rounded,
            primaryButtonTextColor = R.color.black,
            secondaryButtonTextColor = R.color.black)
        // The displayed event is also sent at build time, using the source from the last
        // eligibility check.
        sendJsonEvent(APP_RATING_MODAL, "displayed", eventSource)
        dialog.setPrimaryCallback {
            sendJsonEvent(APP_RATING_MODAL, "primary", eventSource)
            onPrimaryAction()
        }
        dialog.setSecondaryCallback {
            sendJsonEvent(APP_RATING_MODAL, "dismissed", eventSource)
            onNegativeAction()
        }
        return dialog
    }

    override fun getSorryToHearThatDialog(onPrimaryAction: () -> Unit): DialogFragment {
        // This stamp makes isInAppReviewEnabled false for the next 30 days.
        storage.putLong("in_app_review_30_days", Date().time) // User has seen the dialog that allows him to leave feedback
        val dialog = HerBottomSheetFragment.getInstance(
            titleResource = R.string.sorry_to_hear_that_title,
            subtitleResource = R.string.sorry_to_hear_that_body,
            primaryButtonResource = R.string.share_feedback,
            secondaryButtonResource = R.string.maybe_later)
        sendJsonEvent(CX_FEEDBACK_FORM, "displayed")
        dialog.setPrimaryCallback {
            sendJsonEvent(CX_FEEDBACK_FORM, "primary")
            onPrimaryAction()
        }
        dialog.setSecondaryCallback {
            // Dismissing only records the event; it calls no caller action.
            sendJsonEvent(CX_FEEDBACK_FORM, "dismissed")
        }
        return dialog
    }

    private fun launchReviewFlow(reviewManager: ReviewManager, activity: Activity, reviewInfo: ReviewInfo) {
        Timber.i("Launching in-app review flow. $reviewInfo")
        // The cooldown starts before the launch result is known, so it also applies when the Play
        // dialog never appears.
        storage.putLong("in_app_review_120_days", Date().time)
        val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener {
            // The flow has finished. The API does not indicate whether the user
            // reviewed or not, or even whether the review dialog was shown. Thus, no
            // matter the result, we continue our app flow.
        }
    }

    /**
     * Reads the stored counter and writes it back plus one, so two bumpers take it from 0 to 2.
     */
    private fun markHasSeenBumper() {
        // Every time the user sees the in app bumper, we increase the number of bumpers seen
        storage.putLong("in_app_review_counter", inAppReviewCounter + 1)
    }

    /**
     * A helper wrapper for generic analytics events including just an action (e.g. displayed, dismissed)
     * and source of where the action took place (e.g. chat, match in day 3)
     */
    private fun sendJsonEvent(name: String, action: String, source: String? = null) {
        // A null source is sent as an empty string, so the "source" key is always present.
        val event = AnalyticsEventDynamic(name, mapOf("action" to action, "source" to (source ?: "")))
        analyticsTracker.sendJsonEvent(event)
    }

}
