/*
 * Declares stored app state: the push token, premium tiered features with their caching time,
 * measurement and onboarding settings, counters, and one-time flags for sheets, prompts and
 * events. Most flags come in pairs, where a mark or set method records the event and a has or get
 * method reads it back. Push permission prompts instead pair a cadence check with a record method.
 */
package com.minevex.her.models.storedvariables

import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.subscription.PremiumTieredFeature

interface StoredVariables {

    var fcmPushToken: String

    var premiumTieredFeatureList: List<PremiumTieredFeature>

    fun setLastCachingTimeForPremiumTieredFeature(setNewCachingTime: Boolean)

    /**
     * Returns the time handled by setLastCachingTimeForPremiumTieredFeature.
     */
    fun getLastCachingTimeForPremiumTieredFeature(): Long

    fun isMeasurementSystemMetric(): Boolean

    fun setIsMeasurementSystemMetric(isMetric: Boolean)

    fun preferredPlaceName(): String

    fun setIsOnboardingDoneSuccessfully(value: Boolean)

    var remainingOnboardingSteps: List<OnboardingStep>

    fun hasSeenV4MeetOnBoarding(): Boolean

    fun markSeenV4MeetOnBoarding()

    /**
     * Read-only here, because the interface offers no setter for it.
     */
    val appLaunchCounter: Int
    fun getConfirmedMatchesCount(): Int
    fun setConfirmedMatchesCount(count: Int)
    /**
     * Takes the value to store, unlike the argument-free setters below.
     */
    fun registerSentFirstMessage(hasSentMessage: Boolean)
    fun hasSentFirstMessage(): Boolean
    fun setHasExperiencedASuspension()
    fun getHasExperiencedASuspension(): Boolean
    fun setHasExperiencedCrash()
    fun getHasExperiencedCrash(): Boolean
    /**
     * Returns a Long, paired with setHasSeenInAppReview30Days, and the 120-day getter works the
     * same way.
     */
    fun getInAppReview30Days(): Long
    fun setHasSeenInAppReview30Days()
    fun getInAppReview120Days(): Long
    fun setHasSeenInAppReview120Days()
    /**
     * Epoch milliseconds of the last profile-completion nudge, 0 when it was never shown.
     */
    val continuousFlowNudgeDate: Long
    fun setSeenContinuousFlowNudgeNow()

    /**
     * Pairs with recordMeetPushPermissionPromptShown, while canShowPushPermissionPromptByCadence
     * pairs with recordChatPushPermissionPromptShown.
     */
    fun canShowMeetPushPermissionPromptByCadence(): Boolean
    fun recordMeetPushPermissionPromptShown()
    fun canShowPushPermissionPromptByCadence(): Boolean
    fun recordChatPushPermissionPromptShown()

    fun hasSeenMarketingOptIn(): Boolean
    fun markHasSeenMarketingOptIn()
    fun hasSeenCommunitiesOnboarding(): Boolean
    /**
     * Defaults to true but also accepts false.
     */
    fun markSeenCommunitiesOnboarding(seen: Boolean = true)
    fun isCommunitiesOnboardingSet(): Boolean
    fun hasSeenCommunityGuidelines(): Boolean
    fun markSeenCommunityGuidelines()
    fun hasShownFiltersSkipSheet(): Boolean
    fun markHasShownFiltersSkipSheet()
    fun markHasShownLikedMeHalfSheetAfterALike()
    fun hasShownLikedMeHalfSheetAfterALike(): Boolean
    fun hasShownUnlimitedSwipesQuarterSheet(): Boolean
    fun markHasShownUnlimitedSwipesQuarterSheet()
    fun markHasSeenLearningModeIntroHalfSheet()
    fun hasSeenLearningModeIntroHalfSheet(): Boolean
    fun markHasSeenLearningModeOutroHalfSheet()
    fun hasSeenLearningModeOutroHalfSheet(): Boolean
    /**
     * Records the display time separately from the seen flag marked above.
     */
    fun markLearningModeOutroHalfSheetDisplayTimestamp()
    fun hasSeenNicotinePreferencesSheet(): Boolean
    fun markHasSeenNicotinePreferencesSheet()
}
