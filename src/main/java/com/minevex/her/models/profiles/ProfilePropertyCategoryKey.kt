/*
 * Maps each category to its string key. fromCategoryKeyString looks the key up in a prebuilt map
 * and returns NONE for unknown input.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertyCategoryKey(val propertyCategoryKey: String) {
    IDENTITY("identity"),
    BIO("bio"),
    FUN_FACTS("fun_facts"),
    PRIDE_PINS("pride_pins"),
    LOCATION("location"),
    NONE("");

    companion object {
        private val map = values().associateBy { it.propertyCategoryKey }
        fun fromCategoryKeyString(typeString: String): ProfilePropertyCategoryKey = map[typeString] ?: NONE
    }
}
