package com.minevex.her.models.abtests

/**
 * Contains the different A/B test types. [idType] is the numeric id of the type.
 */
enum class InterstitialAbTestType(private val idType: Int) {
    /**
     * NONE also serves as the fallback for unknown ids, so it must stay declared.
     */
    NONE(0),

    MEET_INTERSTITIAL(1),

    NAVIGATION_INTERSTITIAL(2);

    companion object {

        /**
         * Searches the [InterstitialAbTestType] enum using the given [id] and returns that enum. If
         * the id is null or not in the range the enum contains, return NONE
         */
        fun fromInt(id: Int? = null): InterstitialAbTestType {
            // Ids must stay unique: firstOrNull returns the first declared match, so a duplicate
            // would hide later entries.
            val abTestType = values().firstOrNull { abTest ->
                id != null && id == abTest.idType
            }

            // fromInt(2) gives NAVIGATION_INTERSTITIAL, while fromInt(7) and fromInt() both give
            // NONE.
            return abTestType ?: NONE
        }
    }
}
