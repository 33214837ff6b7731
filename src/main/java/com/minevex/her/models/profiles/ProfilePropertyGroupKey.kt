/*
 * Maps group key strings to ProfilePropertyGroupKey constants through a lookup map built once from
 * every constant, returning NONE for any string that matches no constant.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertyGroupKey(val propertyGroupKey: String) {
    IDENTITY("identity"),
    BIO("bio"),
    FUN_FACTS("fun_facts"),
    PRIDE_PINS("pride_pins"),
    QUESTIONS("questions"),
    SPOTIFY("spotify"),
    NONE("");

    companion object {
        private val map = ProfilePropertyGroupKey.values().associateBy { it.propertyGroupKey }

        fun fromKeyString(typeString: String): ProfilePropertyGroupKey {
            return map[typeString] ?: NONE
        }
    }
}
