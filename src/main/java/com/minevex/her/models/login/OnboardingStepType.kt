/*
 * Maps onboarding step type keys to enum values, with UNKNOWN as the catch-all result.
 */
package com.minevex.her.models.login

enum class OnboardingStepType(val typeKey: String) {
    QUESTION("profile_questions"), // ProfileQuestionsSection
    PROFILE_PROPERTY("profile_property"), // ProfileProperty
    SPOTIFY("profile_spotify"), // ProfileProperty
    PROFILE_IMAGES("profile_images"), // ProfileProperty
    UNKNOWN("unknown");

    companion object {
        fun findByType(type: String?): OnboardingStepType {
            // Exact, case-sensitive match on typeName; null never matches, so it falls back to
            // UNKNOWN, as does any unrecognised key.
            return values().find { it.typeKey == type } ?: UNKNOWN
        }
    }
}
