/*
 * Models one onboarding step whose raw type string selects which of its nullable payload fields
 * applies.
 */
package com.minevex.her.models.login

import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileQuestionsSection

data class OnboardingStep(
    val isRequired: Boolean?,
    val type: String?,
    val subtitle: String?,
    val property: ProfileProperty?,
    val questions: ProfileQuestionsSection?,
    val spotify: ProfileProperty?,
    val profileImages: ProfileProperty?
) {

    /**
     * Recomputed on every read; a null or unmatched type yields UNKNOWN.
     */
    val stepType: OnboardingStepType
        get() = OnboardingStepType.findByType(type)
}
