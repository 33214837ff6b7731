/*
 * Holds the AB test settings as one immutable value where every field has a fallback default, and
 * DEFAULT is the instance built from those defaults alone.
 */
package com.minevex.her.models.abtests

data class ABTests(
    val defaultAgeRange: Int = 0,
    val showTrialPaywall: Boolean = false,
    val enableSeeWhoLikedYou: Boolean = false,
    val enableHeronEventsScreen: Boolean = false,
    val enableConsolidatedLikes: Boolean = false,
    val feelingsFrequencyInDays: Int = -1,
    val learningModeRequirement: Int = 0,
    val isAdvancedFilterEnabled: Boolean = false,
) {
    companion object {
        /**
         * Equals what GsonABTests.toABTests returns when every server field is null.
         */
        val DEFAULT = ABTests()
    }
}
