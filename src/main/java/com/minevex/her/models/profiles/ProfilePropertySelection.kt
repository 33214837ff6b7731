/*
 * Maps selection strings to ProfilePropertySelection through a map built once from all constants;
 * fromSelectionString returns NONE when a string has no match.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertySelection(val propertySelection: String) {
    SINGLE("single"),
    MULTIPLE("multiple"),
    SPOTIFY("spotify"),
    NONE("");

    companion object {
        private val map = ProfilePropertySelection.values().associateBy { it.propertySelection }

        fun fromSelectionString(selectionString: String): ProfilePropertySelection {
            return map[selectionString] ?: NONE
        }
    }
}
