/*
 * Ad type enum whose companion resolves strings through a map built once from all constants.
 */
package com.minevex.her.models.feed

enum class MoPubAdType(val adType: String) {
    NATIVE("native"),
    BANNER("banner"),
    NONE("");

    companion object {
        private val map = MoPubAdType.values().associateBy(MoPubAdType::adType)
        /**
         * An unmatched string, such as "Native" with a capital letter, gives NONE instead of null.
         */
        fun fromTypeString(typeString: String) = map[typeString] ?: NONE
    }
}
