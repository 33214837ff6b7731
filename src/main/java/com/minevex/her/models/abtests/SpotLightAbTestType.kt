/*
 * Maps two AB test flags to one of three spotlight variants, and the interspersed-questions flag
 * takes precedence.
 */
package com.minevex.her.models.abtests

/**
 * enum class to map between expanded_spotlight and expanded_spotlight_interspersed_questions
 */
enum class SpotLightAbTestType {
    REGULAR,
    SPOT_LIGHT_V2,
    SPOT_LIGHT_V3;

    companion object {
        fun getType(
            expandedSpotlight: Boolean,
            expandedSpotlightInterspersedQuestions: Boolean
        ): SpotLightAbTestType {
            return when {
                expandedSpotlight && expandedSpotlightInterspersedQuestions -> SPOT_LIGHT_V3
                // Any true interspersed-questions flag gives V3 whatever expandedSpotlight is,
                // e.g. (false, true) gives SPOT_LIGHT_V3.
                expandedSpotlightInterspersedQuestions -> SPOT_LIGHT_V3
                // Reached only when interspersed questions is false, so (true, false) gives
                // SPOT_LIGHT_V2 and (false, false) gives REGULAR.
                expandedSpotlight -> SPOT_LIGHT_V2
                else -> REGULAR
            }
        }
    }
}
