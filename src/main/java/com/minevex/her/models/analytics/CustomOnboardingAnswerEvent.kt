/*
 * Pairs an event name with its additional GsonPropertyValues, both required at construction.
 */
package com.minevex.her.models.analytics

data class CustomOnboardingAnswerEvent(
    val additional: GsonPropertyValues,
    val name: String
)
