/*
 * Names four featured-like empty-state cases, NONE among them, for callers to switch on.
 */
package com.minevex.feature_alllikes.alllikes

enum class FeaturedLikeEmptyState {
    EMPTY_STATE_FREE_USERS,
    EMPTY_STATE_PLATINUM_USERS,
    OUT_OF_LIKES,
    NONE
}
