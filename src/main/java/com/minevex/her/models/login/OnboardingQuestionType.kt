/*
 * Enumerates onboarding step kinds, each keyed by the string it is parsed from.
 */
package com.minevex.her.models.login

enum class OnboardingQuestionType(val typeKey: String) {
    QUESTION("profile_questions"),
    PROFILE_PROPERTY("profile_property"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A linear scan over all constants, so a null or unmatched key gives UNKNOWN.
         */
        fun findByType(type: String?) = values().firstOrNull { it.typeKey == type } ?: UNKNOWN
    }
}
