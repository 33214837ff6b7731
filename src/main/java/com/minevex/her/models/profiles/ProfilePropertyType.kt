/*
 * Turns type strings into ProfilePropertyType constants through a lookup map built once; only
 * exact matches count, so "Integer" gives NONE.
 */
package com.minevex.her.models.profiles

enum class ProfilePropertyType(val propertyType: String) {
    INTEGER("integer"),
    NUMBER("number"),
    STRING("string"),
    LOCATION("location"),
    NONE("");

    companion object {
        private val map = ProfilePropertyType.values().associateBy { it.propertyType }

        fun fromTypeString(typeString: String): ProfilePropertyType {
            return map[typeString] ?: NONE
        }
    }
}
