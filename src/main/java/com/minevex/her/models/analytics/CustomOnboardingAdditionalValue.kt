/*
 * Holds an onboarding value: an Int id, a display string, and a custom string that may be null.
 */
package com.minevex.her.models.analytics

data class CustomOnboardingAdditionalValue(
    val id: Int,
    val display: String,
    val custom: String?
)
