/*
 * Maps a raw feed entry type string to its enum constant.
 */
@file:JvmName("KnownFeedEntryTypesKt")

package com.minevex.her.models.feed

fun String?.toKnownType(): KnownFeedEntryTypes? {
    if (isNullOrBlank()) {
        return null
    }
    for (type in KnownFeedEntryTypes.values()) {
        if (type.typeName == this) {
            return type
        }
    }
    // Matching is exact and case-sensitive, so any unlisted string gives null.
    return null
}
