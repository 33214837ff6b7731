/*
 * Parses one onboarding question from JSON and converts it to an OnboardingStep, passing flag,
 * type and subtitle through and converting nested properties.
 */
package com.minevex.her.login

import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.profiles.GsonProfileProperty
import com.minevex.her.profiles.GsonPropertyGroup

data class GsonOnboardingQuestion(
    val is_required: Boolean?,
    val type: String?,
    val subtitle: String?,
    val property: GsonProfileProperty?,
    val questions: GsonPropertyGroup?,
    val spotify: GsonProfileProperty?,
    val profile_images: GsonProfileProperty?
) {
    fun toOnboardingStep(): OnboardingStep {
        // Falls back to the spotify property when no regular property is present
        val profileProperty = property?.toProfileProperty() ?: spotify?.toProfileProperty()
        // Each local shadows the field of the same name, but its initializer still reads the
        // field.
        val questions = questions?.questions
        // With no regular property, the same spotify value fills both profileProperty and spotify
        // in the step.
        val spotify = spotify?.toProfileProperty()
        val profileImages = profile_images?.toProfileProperty()

        return OnboardingStep(
            is_required,
            type,
            subtitle,
            profileProperty,
            questions,
            spotify,
            profileImages
        )
    }
}
