/*
 * Resolves section strings to ProfilePropertySection by a linear scan of the constants; null or
 * unmatched input gives NONE.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertySection(val propertySection: String) {
    BASICS("basics"),
    INTERESTS("interests"),
    LIFESTYLE("lifestyle"),
    NONE("");

    companion object {
        fun fromSectionString(sectionString: String?): ProfilePropertySection {
            return ProfilePropertySection.values().find { it.propertySection == sectionString } ?: NONE
        }
    }

}
