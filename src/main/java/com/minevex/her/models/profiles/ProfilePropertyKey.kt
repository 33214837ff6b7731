/*
 * Maps property key strings to ProfilePropertyKey constants: the companion builds a map from each
 * constant's propertyKey once, and fromKeyString resolves strings through it, so matches are exact
 * and case-sensitive.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertyKey(val propertyKey: String) {
    SEXUALITY("sexuality"),
    GENDER("gender"),
    PRONOUN("pronoun"),
    ABOUT("about"),
    RELATIONSHIP_STATUS("relationship_status"),
    RELATIONSHIP_STYLE("relationship_style"),
    RELATIONSHIP_GOAL("relationship_goal"),
    HEIGHT("height"),
    DRINKING("drinking"),
    CIGARETTES("cigarettes"),
    CANNABIS("cannabis"),
    KIDS("kids"),
    POLITICAL_VIEWS("political_views"),
    RELIGION("religion"),
    DIET("diet"),
    STAR_SIGN("star_sign"),
    LOOKING_FOR("looking_for"),
    PRIDE_PINS("pride_pins"),
    QUESTIONS("questions"),
    SPOTIFY("spotify"),
    PETS("pets"),
    INTERESTS("interests"),
    /**
     * The stored strings put the location word last, so "hometown_location" resolves here and
     * "location_hometown" does not.
     */
    LOCATION_HOMETOWN("hometown_location"),
    LOCATION_RESIDES("resides_location"),
    KINK("kink"),
    INTIMACY("intimacy"),
    SEX("sex"),
    NONE("");

    companion object {
        private val map = ProfilePropertyKey.values().associateBy { it.propertyKey }

        /**
         * Any unrecognised string, such as "Gender", yields NONE rather than throwing.
         */
        fun fromKeyString(typeString: String): ProfilePropertyKey {
            return map[typeString] ?: NONE
        }
    }
}
