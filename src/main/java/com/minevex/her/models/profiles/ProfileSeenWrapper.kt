package com.minevex.her.models.profiles

/**
 * A wrapper for a profile that is used to track whether it has been swiped or liked.
 */
data class ProfileSeenWrapper(
    /**
     * The profile that has been seen.
     */
    val profile: NewProfile,

    /**
     * Whether the profile has been swiped.
     */
    val swiped: Boolean = false,

    /**
     * Whether the profile has been liked.
     */
    val liked: Boolean = false,
)
