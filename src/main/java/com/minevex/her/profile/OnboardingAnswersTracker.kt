/*
 * Reports an onboarding answer to analytics when the user continues past a profile question,
 * sending one JSON event whose payload shape depends on the property's selection kind. A single
 * answer is sent as one value, multiple answers as a list, and the SPOTIFY kind with only the
 * question tag. Every event carries the same label and uses the property key as its tag. Nothing
 * is sent while editing an existing profile, for the NONE kind, or when there is no answer.
 */
package com.minevex.her.profile

import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.CustomOnboardingAdditionalValue
import com.minevex.her.models.analytics.CustomOnboardingAnswerEvent
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertySelection
import com.minevex.her.models.profiles.ProfileValue

class OnboardingAnswersTracker(private val analyticsService: AnalyticsService) {

    fun trackContinueOnBoarding(profileProperty: ProfileProperty, isEditingProfile: Boolean) {
        val label = "continue-onboarding"
        val onboardingQuestionTag = profileProperty.key.propertyKey

        // Only the onboarding flow is tracked; with isEditingProfile true the method returns
        // without sending anything.
        if (!isEditingProfile) {
            when (profileProperty.selection) {
                ProfilePropertySelection.SINGLE -> {
                    val answer = profileProperty.value.takeUnless { it == ProfileValue.EMPTY } ?: return

                    // A positive id marks a predefined option, sent with its id, display and
                    // custom fields; an id of 0 or less falls back to the raw value converted by
                    // the property type, e.g. id 7 sends an additional value object while id 0
                    // sends the result of toType.
                    val customOnboardingAnsweredVal = answer.id.takeIf { it > 0 }?.let {
                        CustomOnboardingAdditionalValue(answer.id, answer.display, answer.custom)
                    } ?: profileProperty.value.toType(profileProperty.type)

                    analyticsService.sendJsonEvent(
                        CustomOnboardingAnswerEvent(
                            GsonPropertyValues(customOnboardingAnsweredVal, null, onboardingQuestionTag),
                            label
                        )
                    )
                }
                ProfilePropertySelection.MULTIPLE -> {
                    // Each selected value becomes an additional value entry, and an empty
                    // selection list ends the method without an event.
                    val answers = profileProperty.values.map {
                        CustomOnboardingAdditionalValue(
                            it.id,
                            it.display,
                            it.custom
                        )
                    }.takeIf { it.isNotEmpty() } ?: return

                    analyticsService.sendJsonEvent(
                        CustomOnboardingAnswerEvent(
                            GsonPropertyValues(null, answers, onboardingQuestionTag),
                            label
                        )
                    )
                }
                ProfilePropertySelection.SPOTIFY -> {
                    analyticsService.sendJsonEvent(
                        CustomOnboardingAnswerEvent(
                            GsonPropertyValues(null, null, onboardingQuestionTag),
                            label
                        )
                    )
                }
                ProfilePropertySelection.NONE -> Unit
            }
        }
    }
}
