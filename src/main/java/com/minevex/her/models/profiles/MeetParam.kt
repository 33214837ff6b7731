/*
 * Each id holds the literal parameter key; only PRESET_FILTERS uses a hyphen.
 */
package com.minevex.her.models.profiles

enum class MeetParam(val id: String) {
    LIMIT("limit"),
    MIN_AGE("min_age"),
    MAX_AGE("max_age"),
    MAX_DISTANCE("max_distance"),
    RESET_SKIPS("reset_skips"),
    PRESET_FILTERS("preset-filter")
}
