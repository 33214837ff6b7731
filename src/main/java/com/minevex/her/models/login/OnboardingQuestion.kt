/*
 * An onboarding step that may carry a profile property or a question section, with its kind
 * derived from the raw type string.
 */
package com.minevex.her.models.login

import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileQuestionsSection

data class OnboardingQuestion(
    val type: String?,
    val property: ProfileProperty?,
    val questions: ProfileQuestionsSection?
) {
    /**
     * Recomputed on each access, so a null or unrecognised type yields UNKNOWN.
     */
    val questionType: OnboardingQuestionType
        get() = OnboardingQuestionType.findByType(type)
}
