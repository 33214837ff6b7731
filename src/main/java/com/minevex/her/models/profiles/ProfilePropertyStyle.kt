/*
 * Maps style strings to ProfilePropertyStyle through a one-time lookup map of every constant,
 * falling back to NONE for unknown strings.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertyStyle(val propertyStyle: String) {
    SELECT("select"),
    PICKER("picker"),
    FREE_TEXT("free_text"),
    NONE("");

    companion object {
        private val map = ProfilePropertyStyle.values().associateBy { it.propertyStyle }

        fun fromStyleString(styleString: String): ProfilePropertyStyle {
            return map[styleString] ?: NONE
        }
    }
}
