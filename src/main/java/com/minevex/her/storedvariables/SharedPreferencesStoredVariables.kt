/*
 * Keeps small pieces of app state in SharedPreferences for the StoredVariables contract: one-time
 * "seen" flags, timestamps in epoch milliseconds, counters, a push token, and lists serialized to
 * JSON with the shared Gson instance. Most members use the preferences returned by the
 * HerApplication getSharedPreferences extension. The preferred place and the Meet v4 onboarding
 * flag use the default preferences from PreferenceManager instead. The chat and Meet
 * push-permission prompts share two private helpers, each with its own last-prompt and count keys.
 * Recording a prompt therefore changes the result of that prompt's next cadence check.
 */
package com.minevex.her.storedvariables

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.minevex.corecontracts.clock.FeatureExpirationTimer
import com.minevex.her.GsonProvider
import com.minevex.her.R
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.location.LocationSearchResult
import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.PremiumTieredFeature
import com.minevex.her.util.HerApplication
import android.content.SharedPreferences
import java.util.Date
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

class SharedPreferencesStoredVariables : StoredVariables {

    /**
     * Resolved on first access, so HerApplication.instance must already be set before any member
     * here is used.
     */
    private val preferences: SharedPreferences by lazy {
        HerApplication.instance.getSharedPreferences()
    }

    private val featureExpirationTimer: FeatureExpirationTimer by lazy {
        HerApplication.instance.featureExpirationTimer
    }

    /**
     * A getter rather than a stored field, so each access reads GsonProvider.instance again.
     */
    private val gson: Gson
        get() = GsonProvider.instance

    /**
     * A getter, so every read takes a fresh wall-clock reading; two reads inside one method can
     * differ.
     */
    private val nowInMillis: Long
        get() = System.currentTimeMillis()

    /**
     * Returns the city of a LocationSearchResult stored as JSON in the default preferences, not in
     * preferences. A missing key, an empty string or malformed JSON all give an empty string.
     */
    override fun preferredPlaceName(): String {
        val defaultSharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(HerApplication.instance)
        val preferredPlaceString =
            defaultSharedPreferences.getString(PREFERRED_PLACE, "")
        if (!preferredPlaceString.isNullOrEmpty()) {
            return try {
                gson.fromJson(
                    preferredPlaceString,
                    LocationSearchResult::class.java
                ).city
            } catch (je: JsonSyntaxException) {
                ""
            }
        }
        return ""
    }

    /**
     * Reports whether the key exists at all, which hasSeenCommunitiesOnboarding cannot show
     * because it defaults to false. After markSeenCommunitiesOnboarding(false) this returns true
     * while hasSeen still returns false.
     */
    override fun isCommunitiesOnboardingSet(): Boolean {
        return preferences.contains(HAS_SEEN_COMMUNITIES_ONBOARDING)
    }

    override fun hasSeenCommunitiesOnboarding(): Boolean {
        return preferences.getBoolean(HAS_SEEN_COMMUNITIES_ONBOARDING, false)
    }

    override fun markSeenCommunitiesOnboarding(seen: Boolean) {
        preferences.edit()
            .putBoolean(HAS_SEEN_COMMUNITIES_ONBOARDING, seen)
            .apply()
    }

    override fun hasSeenCommunityGuidelines(): Boolean {
        return preferences.getBoolean(HAS_SEEN_COMMUNITIES_GUIDELINES, false)
    }

    override fun markSeenCommunityGuidelines() {
        preferences.edit().putBoolean(HAS_SEEN_COMMUNITIES_GUIDELINES, true).apply()
    }

    fun markBribeReviewAsUsed() {
        preferences.edit().putBoolean(HAS_USED_BRIBE_REVIEW, true).apply()
    }

    /**
     * Reads the default preferences; markSeenV4MeetOnBoarding writes to the same store, so these
     * two must stay paired.
     */
    override fun hasSeenV4MeetOnBoarding(): Boolean {
        val defaultSharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(HerApplication.instance)
        return defaultSharedPreferences.getBoolean(HAS_SEEN_MEETV4_ONBOARDING, false)
    }

    override fun markSeenV4MeetOnBoarding() {
        val defaultSharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(HerApplication.instance)
        // The core-ktx edit block commits with apply() by default, so the write is asynchronous
        // like the other setters.
        defaultSharedPreferences.edit {
            putBoolean(HAS_SEEN_MEETV4_ONBOARDING, true)
        }
    }

    /**
     * Stored as one JSON array string. A missing key passes an empty string to Gson, which returns
     * null, so the getter falls back to an empty list. A malformed string throws
     * JsonSyntaxException, which is not caught here.
     */
    override var premiumTieredFeatureList: List<PremiumTieredFeature>
        get() {
            val subscriptionsString =
                preferences.getString(KEY_PREMIUM_PRODUCTS, "").orEmpty()
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PremiumTieredFeature objects rather than generic maps.
            val type = object : TypeToken<ArrayList<PremiumTieredFeature>>() {}.getType()
            return gson.fromJson(subscriptionsString, type) ?: listOf()
        }
        set(subscriptions) {
            preferences.edit()
                .putString(KEY_PREMIUM_PRODUCTS, gson.toJson(subscriptions))
                .apply()
        }

    /**
     * Writes the current time only when nothing is cached yet (stored value equals
     * DEFAULT_CACHING_TIME) or when the caller forces it. For example, stored 0 and false writes
     * now; a stored nonzero time and false changes nothing; true always overwrites.
     */
    override fun setLastCachingTimeForPremiumTieredFeature(setNewCachingTime: Boolean) {
        val lastCachingTime: Long = getLastCachingTimeForPremiumTieredFeature()
        if (lastCachingTime == DEFAULT_CACHING_TIME || setNewCachingTime) {
            // Date().time is epoch milliseconds, the same base as nowInMillis and the other
            // timestamps here.
            val now = Date().time
            preferences.edit()
                .putLong(KEY_PREMIUM_PRODUCTS_LAST_CACHE_DATE, now)
                .apply()
        }
    }

    override fun getLastCachingTimeForPremiumTieredFeature(): Long {
        // Returns 0 when no caching time was ever stored, which is the sentinel
        // setLastCachingTimeForPremiumTieredFeature tests for.
        return preferences.getLong(KEY_PREMIUM_PRODUCTS_LAST_CACHE_DATE, DEFAULT_CACHING_TIME)
    }

    override fun hasSentFirstMessage(): Boolean {
        return preferences.getBoolean(KEY_HAS_SENT_FIRST_MESSAGE, false)
    }

    override fun registerSentFirstMessage(hasSentMessage: Boolean) {
        preferences.edit().putBoolean(KEY_HAS_SENT_FIRST_MESSAGE, hasSentMessage).apply()
    }

    /**
     * The chat prompt uses the unprefixed key pair, and the Meet prompt uses the MEET pair, so
     * their counts and intervals advance independently.
     */
    override fun canShowPushPermissionPromptByCadence(): Boolean {
        return canShowPushPermissionPromptByCadence(
            lastPromptAtKey = KEY_PUSH_PERMISSION_LAST_PROMPT_AT,
            promptCountKey = KEY_PUSH_PERMISSION_PROMPT_COUNT,
        )
    }

    override fun recordChatPushPermissionPromptShown() {
        recordPushPermissionPromptShown(
            lastPromptAtKey = KEY_PUSH_PERMISSION_LAST_PROMPT_AT,
            promptCountKey = KEY_PUSH_PERMISSION_PROMPT_COUNT,
        )
    }

    override fun canShowMeetPushPermissionPromptByCadence(): Boolean {
        return canShowPushPermissionPromptByCadence(
            lastPromptAtKey = KEY_MEET_PUSH_PERMISSION_LAST_PROMPT_AT,
            promptCountKey = KEY_MEET_PUSH_PERMISSION_PROMPT_COUNT,
        )
    }

    override fun recordMeetPushPermissionPromptShown() {
        recordPushPermissionPromptShown(
            lastPromptAtKey = KEY_MEET_PUSH_PERMISSION_LAST_PROMPT_AT,
            promptCountKey = KEY_MEET_PUSH_PERMISSION_PROMPT_COUNT,
        )
    }

    /**
     * A missing or non-positive timestamp means no prompt was ever recorded, so the prompt may
     * show at once.
     */
    private fun canShowPushPermissionPromptByCadence(
        lastPromptAtKey: String,
        promptCountKey: String,
    ): Boolean {
        val lastPromptAt = preferences.getLong(lastPromptAtKey, 0L)
        if (lastPromptAt <= 0L) {
            return true
        }

        // Weekly for the first three prompts, monthly afterwards
        val promptCount = preferences.getInt(promptCountKey, 0)
        // Example: count 2 and last shown 8 days ago gives 8 ≥ 7, so true. Count 3 and 8 days ago
        // needs 30 days, so false.
        val cadenceInterval = if (promptCount < 3) {
            7.days.inWholeMilliseconds
        } else {
            30.days.inWholeMilliseconds
        }
        // If the stored timestamp is later than now, the difference is negative and the result is
        // false.
        return nowInMillis - lastPromptAt >= cadenceInterval
    }

    private fun recordPushPermissionPromptShown(
        lastPromptAtKey: String,
        promptCountKey: String,
    ) {
        // The count is read before the editor opens. Both values are then written in one editor,
        // so they are applied together.
        val promptCount = preferences.getInt(promptCountKey, 0)
        preferences.edit {
            putLong(lastPromptAtKey, nowInMillis)
            putInt(promptCountKey, promptCount + 1)
        }
    }

    /**
     * Same empty and null handling as premiumTieredFeatureList. An unparsable string throws.
     */
    override var remainingOnboardingSteps: List<OnboardingStep>
        get() {
            // The Elvis fallback covers a null return from getString, so Gson always gets a
            // non-null string.
            val onboardingQuestionsString =
                preferences.getString(KEY_REMAINING_ONBOARDING_QUESTIONS, "") ?: ""
            val type = object : TypeToken<ArrayList<OnboardingStep>>() {}.getType()
            return gson.fromJson(onboardingQuestionsString, type) ?: listOf()
        }
        set(questions) {
            val onboardingQuestionsString = gson.toJson(questions)
            preferences.edit()
                .putString(KEY_REMAINING_ONBOARDING_QUESTIONS, onboardingQuestionsString)
                .apply()
        }

    override fun setIsOnboardingDoneSuccessfully(value: Boolean) {
        preferences.edit()
            .putBoolean(KEY_ONBOARDING_DONE_SUCCESSFULLY, value)
            .apply()
    }

    override fun getConfirmedMatchesCount(): Int {
        return preferences.getInt(INITIATED_MATCHES_COUNT, 0)
    }

    /**
     * Stored under the INITIATED_MATCHES_COUNT key; the getter returns 0 when nothing was written.
     */
    override fun setConfirmedMatchesCount(count: Int) {
        preferences.edit().putInt(INITIATED_MATCHES_COUNT, count).apply()
    }

    /**
     * Stores the time the review was shown, not a flag. The matching getters return 0 when it was
     * never recorded.
     */
    override fun setHasSeenInAppReview30Days() {
        preferences.edit().putLong(IN_APP_REVIEW_30_DAYS, nowInMillis).apply()
    }

    override fun setHasSeenInAppReview120Days() {
        preferences.edit().putLong(IN_APP_REVIEW_120_DAYS, nowInMillis).apply()
    }

    override fun getInAppReview30Days(): Long {
        return preferences.getLong(IN_APP_REVIEW_30_DAYS, 0L)
    }

    override fun getInAppReview120Days(): Long {
        return preferences.getLong(IN_APP_REVIEW_120_DAYS, 0L)
    }

    /**
     * Returns 0 until setSeenContinuousFlowNudgeNow stores the current time.
     */
    override val continuousFlowNudgeDate: Long
        get() = preferences.getLong(CONTINUOUS_FLOW_NUDGE_DATE, 0L)

    override fun setSeenContinuousFlowNudgeNow() {
        preferences.edit().putLong(CONTINUOUS_FLOW_NUDGE_DATE, nowInMillis).apply()
    }

    override fun setHasExperiencedASuspension() {
        preferences.edit().putBoolean(HAS_EXPERIENCED_SUSPENSION, true).apply()
    }

    override fun getHasExperiencedASuspension(): Boolean {
        return preferences.getBoolean(HAS_EXPERIENCED_SUSPENSION, false)
    }

    /**
     * The flag and its date are written by two separate editors, each applied on its own.
     */
    override fun setHasExperiencedCrash() {
        preferences.edit().putBoolean(HAS_EXPERIENCED_CRASH, true).apply()
        preferences.edit().putLong(HAS_EXPERIENCED_CRASH_DATE, nowInMillis).apply()
    }

    override fun getHasExperiencedCrash(): Boolean {
        return preferences.getBoolean(HAS_EXPERIENCED_CRASH, false)
    }

    /**
     * The key is the string resource's text, not a constant, so renaming that resource value
     * orphans the stored setting.
     */
    override fun isMeasurementSystemMetric(): Boolean {
        return preferences.getBoolean(
            HerApplication.instance.getString(R.string.settings_metric_units),
            false /* use Imperial units by default */
        )
    }

    override fun setIsMeasurementSystemMetric(isMetric: Boolean) {
        preferences.edit()
            .putBoolean(
                HerApplication.instance.getString(R.string.settings_metric_units),
                isMetric
            )
            .apply()
    }

    /**
     * Returns an empty string when no token was stored.
     */
    override var fcmPushToken: String
        get() = preferences.getString(KEY_USER_PUSH_TOKEN, "").orEmpty()
        set(fcmToken) {
            preferences.edit()
                .putString(KEY_USER_PUSH_TOKEN, fcmToken)
                .apply()
        }

    /**
     * Read-only here; this class never writes KEY_APP_LAUNCH_COUNTER, so the value stays 0 unless
     * written elsewhere.
     */
    override val appLaunchCounter: Int
        get() = preferences.getInt(KEY_APP_LAUNCH_COUNTER, 0)

    override fun hasShownLikedMeHalfSheetAfterALike(): Boolean {
        return preferences.getBoolean(KEY_LIKED_ME_HALF_SHEET, false)
    }

    override fun markHasShownLikedMeHalfSheetAfterALike() {
        preferences.edit().putBoolean(KEY_LIKED_ME_HALF_SHEET, true).apply()
    }

    override fun hasShownUnlimitedSwipesQuarterSheet(): Boolean {
        return preferences.getBoolean(KEY_UNLIMITED_SWIPES_QUARTER_SHEET, false)
    }

    override fun markHasShownUnlimitedSwipesQuarterSheet() {
        preferences.edit().putBoolean(KEY_UNLIMITED_SWIPES_QUARTER_SHEET, true).apply()
    }

    override fun hasShownFiltersSkipSheet(): Boolean {
        return preferences.getBoolean(KEY_FILTERS_SKIP_SHEET, false)
    }

    override fun markHasShownFiltersSkipSheet() {
        preferences.edit().putBoolean(KEY_FILTERS_SKIP_SHEET, true).apply()
    }

    override fun hasSeenNicotinePreferencesSheet(): Boolean {
        return preferences.getBoolean(KEY_NICOTINE_PREFERENCES_SHEET, false)
    }

    override fun markHasSeenNicotinePreferencesSheet() {
        preferences.edit().putBoolean(KEY_NICOTINE_PREFERENCES_SHEET, true).apply()
    }

    override fun hasSeenMarketingOptIn(): Boolean {
        return preferences.getBoolean(KEY_MARKETING_OPT_IN, false)
    }

    override fun markHasSeenMarketingOptIn() {
        preferences.edit {
            putBoolean(KEY_MARKETING_OPT_IN, true)
        }
    }

    override fun markHasSeenLearningModeIntroHalfSheet() {
        preferences.edit {
            putBoolean(KEY_HAS_SEEN_LEARNING_MODE_INTRO_HALF_SHEET, true)
        }
    }

    override fun markHasSeenLearningModeOutroHalfSheet() {
        preferences.edit {
            putBoolean(KEY_HAS_SEEN_LEARNING_MODE_OUTRO_HALF_SHEET, true)
        }
    }

    override fun hasSeenLearningModeIntroHalfSheet(): Boolean {
        return preferences.getBoolean(KEY_HAS_SEEN_LEARNING_MODE_INTRO_HALF_SHEET, false)
    }

    override fun hasSeenLearningModeOutroHalfSheet(): Boolean {
        return preferences.getBoolean(KEY_HAS_SEEN_LEARNING_MODE_OUTRO_HALF_SHEET, false)
    }

    /**
     * Records the display time with Date().time in epoch milliseconds; this class has no reader
     * for this key.
     */
    override fun markLearningModeOutroHalfSheetDisplayTimestamp() {
        preferences.edit {
            putLong(
                KEY_MARK_LEARNING_MODE_OUTRO_HALF_SHEET_DISPLAY_TIMESTAMP,
                Date().time
            )
        }
    }

    /**
     * The key strings are the stored identifiers, so changing any of them loses values saved under
     * the old name. Casing varies between keys and must be kept exactly as written.
     */
    companion object {
        /**
         * Sentinel meaning "never cached"; it is also the getLong default, so a missing key and an
         * explicit 0 cannot be told apart.
         */
        private const val DEFAULT_CACHING_TIME = 0L
        private const val KEY_REMAINING_ONBOARDING_QUESTIONS = "KEY_REMAINING_ONBOARDING_QUESTIONS"
        private const val KEY_ONBOARDING_DONE_SUCCESSFULLY = "KEY_ONBOARDING_DONE_SUCCESSFULLY"
        private const val INITIATED_MATCHES_COUNT = "INITIATED_MATCHES_COUNT"
        private const val HAS_EXPERIENCED_SUSPENSION = "has_experienced_suspension"
        private const val HAS_EXPERIENCED_CRASH = "has_experienced_crash"
        private const val HAS_EXPERIENCED_CRASH_DATE = "has_experienced_crash_date"
        private const val IN_APP_REVIEW_30_DAYS = "in_app_review_30_days"
        private const val IN_APP_REVIEW_120_DAYS = "in_app_review_120_days"
        private const val CONTINUOUS_FLOW_NUDGE_DATE = "continuous_flow_nudge_date"
        private const val KEY_PREMIUM_PRODUCTS = "KEY_PREMIUM_PRODUCTS"
        private const val KEY_PREMIUM_PRODUCTS_LAST_CACHE_DATE = "KEY_PREMIUM_PRODUCTS_LAST_CACHE_DATE"
        private const val PREFERRED_PLACE = "PREFERRED_PLACE"
        private const val HAS_SEEN_COMMUNITIES_ONBOARDING = "seen_communities_onboarding"
        private const val HAS_SEEN_COMMUNITIES_GUIDELINES = "seen_communities_guidelines"
        private const val HAS_USED_BRIBE_REVIEW = "has_used_bribe_review"
        private const val HAS_SEEN_MEETV4_ONBOARDING = "HAS_SEEN_MEETV4_ONBOARDING"
        private const val KEY_HAS_SENT_FIRST_MESSAGE = "KEY_HAS_SENT_FIRST_MESSAGE"
        private val TWENTY_FOUR_HOURS = 24.hours.inWholeMilliseconds
        private const val KEY_USER_PUSH_TOKEN = "fcm_push_token"
        private const val KEY_APP_LAUNCH_COUNTER = "app_launch_counter"
        private const val KEY_LIKED_ME_HALF_SHEET = "has_shown_liked_me_half_sheet"
        private const val KEY_PUSH_PERMISSION_LAST_PROMPT_AT = "KEY_PUSH_PERMISSION_LAST_PROMPT_AT"
        private const val KEY_PUSH_PERMISSION_PROMPT_COUNT = "KEY_PUSH_PERMISSION_PROMPT_COUNT"
        private const val KEY_MEET_PUSH_PERMISSION_LAST_PROMPT_AT =
            "KEY_MEET_PUSH_PERMISSION_LAST_PROMPT_AT"
        private const val KEY_MEET_PUSH_PERMISSION_PROMPT_COUNT =
            "KEY_MEET_PUSH_PERMISSION_PROMPT_COUNT"
        private const val KEY_UNLIMITED_SWIPES_QUARTER_SHEET = "has_shown_unlimited_swipes_quarter_sheet"
        private const val KEY_FILTERS_SKIP_SHEET = "has_shown_filters_sheet"
        private const val KEY_NICOTINE_PREFERENCES_SHEET = "has_seen_nicotine_preferences_sheet"
        private const val KEY_MARKETING_OPT_IN = "has_seen_marketing_opt_in"
        private const val KEY_HAS_SEEN_LEARNING_MODE_INTRO_HALF_SHEET =
            "KEY_HAS_SEEN_LEARNING_MODE_INTRO_HALF_SHEET"
        private const val KEY_HAS_SEEN_LEARNING_MODE_OUTRO_HALF_SHEET =
            "KEY_HAS_SEEN_LEARNING_MODE_OUTRO_HALF_SHEET"
        private const val KEY_MARK_LEARNING_MODE_OUTRO_HALF_SHEET_DISPLAY_TIMESTAMP =
            "KEY_MARK_LEARNING_MODE_OUTRO_HALF_SHEET_DISPLAY_TIMESTAMP"
    }
}
