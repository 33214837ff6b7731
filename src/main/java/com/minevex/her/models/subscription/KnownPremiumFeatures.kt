/*
 * Maps numeric premium feature ids to named features, with negative ids for the no-feature values.
 */
package com.minevex.her.models.subscription

enum class KnownPremiumFeatures(val id: Int) {
    NONE(-3),
    NONE_GOLD(-2),
    NONE_PLATINUM(-1),
    WHO_IS_ONLINE(1),
    WHO_LIKED_YOU(2),
    QUICK_SUPPORT(3),
    CHANGE_LOCATION(4),
    UNLIMITED_SWIPES(5),
    REWIND_PROFILES(6),
    MIX_HER(7),
    READ_RECEIPTS(8),
    INCOGNITO(9),
    FILTERS(10),
    AD_FREE(11),
    WHO_IS_NEARBY(13),
    WHO_VIEWED_ME(14),
    PRIORITY_LIKES(15),
    RE_MATCH(16);

    companion object {
        /**
         * Linear search over entries; an id no entry uses, such as 12, returns NONE.
         */
        fun fromId(id: Int): KnownPremiumFeatures {
            return entries.find { it.id == id } ?: NONE
        }
    }
}
