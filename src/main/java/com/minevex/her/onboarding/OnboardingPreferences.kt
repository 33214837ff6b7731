/*
 * Per-user record of whether the update-profile overlay was already seen.
 */
package com.minevex.her.onboarding

interface OnboardingPreferences {
    fun hasSeenUpdateProfileOverlay(userId: Long): Boolean
    fun markSeenUpdateProfileOverlay(userId: Long)
}
