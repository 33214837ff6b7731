/*
 * Each filter pairs a request key with an origin label.
 */
package com.minevex.her.models.feed

/**
 * NEAR_ME and DISTANCE share one origin, so only the key is unique.
 */
enum class FeedFilter(val key: String, val origin: String) {
    PROFILES_YOU_LIKED("out_likes", "feed-filter-likes"),
    MY_MATCHES("matched", "feed-filter-matches"),
    PROFILES_LIKED_ME("in_likes", "feed-filter-likedMe"),
    NEAR_ME("near_me", "feed-filter-distance"),
    DISTANCE("max_distance", "feed-filter-distance")
}
