/*
 * Names the subscription tiers and resolves a tier string to one of them.
 */
package com.minevex.her.models.subscription

enum class TierType(val tierName: String?) {
    GOLD("gold"),
    PLATINUM("platinum"),
    NONE(null);

    companion object {
        fun fromString(type: String?) : TierType {
            // The match ignores case, so "Gold" gives GOLD, and unknown strings fall back to NONE.
            return entries.firstOrNull { it.tierName.equals(type, ignoreCase = true) } ?: NONE
        }
    }
}
