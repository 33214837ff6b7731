/*
 * Maps integer flags zero to three onto blur levels, with DEFAULT as the fallback.
 */
package com.minevex.her.models.blur

enum class BlurLevel(val flagNumber: Int) {
    DEFAULT(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    companion object {
        /**
         * Scans the constants in order, so any unmatched flag, such as 7, gives DEFAULT.
         */
        fun find(flag: Int): BlurLevel = values().firstOrNull { it.flagNumber == flag } ?: DEFAULT
    }
}
