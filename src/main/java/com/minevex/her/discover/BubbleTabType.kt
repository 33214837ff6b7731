package com.minevex.her.discover

/**
 * Bubbles tab types, each with its key and its tab index
 */
enum class BubbleTabType(val key: String, val tabIndex: Int) {
    WHO_LIKED_ME("liked_me", 0),
    ONLINE_NOW("online", 1),
    NEARBY("nearby", 2),
    WHO_VIEWED_ME("viewed_me", 3);

    companion object {
        fun findByIndex(index: Int): BubbleTabType {
            // An index with no matching tab falls back to WHO_LIKED_ME rather than failing.
            return values().firstOrNull { it.tabIndex == index } ?: WHO_LIKED_ME
        }
    }
}
