/*
 * Mirrors the server's snake_case AB test fields, each of which may be null, and converts them
 * into the app's ABTests model.
 */
package com.minevex.her.models.abtests

/**
 * Represents the result of AB Tests.
 */
data class GsonABTests(
    val default_age_range_value: Int?,
    val trial_benefits_reminder: Boolean?,
    val heron_new_likes_on_meet: Boolean?,
    val heron_events: Boolean?,
    val heron_swly: Boolean?,
    val feelings_frequency_in_days: Int?,
    val learning_mode_requirement: Int?,
    val advanced_filter_enabled: Boolean?,
) {

    /**
     * Each null falls back to the default ABTests declares, so a missing
     * feelings_frequency_in_days gives -1. Several names differ: trial_benefits_reminder sets
     * showTrialPaywall, and heron_swly sets enableConsolidatedLikes.
     */
    fun toABTests() = ABTests(
        defaultAgeRange = default_age_range_value ?: 0,
        showTrialPaywall = trial_benefits_reminder ?: false,
        enableSeeWhoLikedYou = heron_new_likes_on_meet ?: false,
        enableHeronEventsScreen = heron_events ?: false,
        enableConsolidatedLikes = heron_swly ?: false,
        feelingsFrequencyInDays = feelings_frequency_in_days ?: -1,
        learningModeRequirement = learning_mode_requirement ?: 0,
        isAdvancedFilterEnabled = advanced_filter_enabled ?: false
    )
}
