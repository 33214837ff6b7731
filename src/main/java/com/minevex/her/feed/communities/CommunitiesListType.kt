/*
 * Maps integer codes to list kinds, and unknown codes fall back to ALL.
 */
package com.minevex.her.feed.communities

enum class CommunitiesListType(
    val type: Int
) {
    ALL(0),
    SUBSCRIBED(1);

    companion object {
        fun byType(type: Int): CommunitiesListType = values().firstOrNull { it.type == type } ?: ALL
    }
}
